/*
 * Shows the main menu as one background image with four hit rectangles, each routing through the
 * midlet to the score, about, sound or help screen. Before switching, each entry calls stop, which
 * cancels the timer and stops sound 3.
 */
import java.io.IOException;
import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Game_Menu extends Canvas 
{
	private Timer timer;
	private Image menu;
    private TreasureOfSimba midlet;
    boolean sleeping,pressed;
    boolean pressplay;
    boolean pressound;
    boolean pressInfo;
    boolean pressAbout;
    
    public Game_Menu(TreasureOfSimba main) 
    {
        this.timer = new Timer();
        this.menu=null;
       
        this.midlet=main;
        try
        {
	    	menu = Image.createImage("/menu.jpg");
        }catch(IOException ex){ex.printStackTrace();}
    }
    
    public void paint(Graphics g)
    {
    	if(menu!=null)
    	{
    	g.drawImage(menu,0,0,0);
    	}
    }
    
    public void pointerPressed(int x, int y)
    {
    	// Each entry is a horizontal band with its own left edge and no right edge. The bands do
    	// not overlap vertically, so one tap opens at most one screen, and taps in the gaps do
    	// nothing.
    	if(x>=85 && y>=12 && y<=49)
    	{
    		this.stop();
    		midlet.stopGame();
    		midlet.showScore();
    	}
    	if(x>=94 && y>=67 && y<=106)
    	{
    		this.stop();
    		midlet.stopGame();
    		midlet.aboutScreen();
    	}
    	//sound
    	if(x>=98 && y>=124 && y<=158)
    	{
    		this.stop();
    		midlet.stopGame();
    		midlet.soundScreen();
    	}
    	if(x>=114 && y>=179 && y<=214)
    	{
    		this.stop();
    		midlet.stopGame();
    		midlet.helpScreen();
    	}

    }
    
    protected void showNotify() 
	{
    		repaint();
    	
	}
    
    public void stop()
    {
    	this.sleeping=true;
    	// A cancelled Timer cannot take new tasks, so after stop this instance's timer stays
    	// unusable.
    	this.timer.cancel();
    	midlet.stopSound(3);
    	midlet.stopGame();
    	
    }
  
    
}
