/*
 * Shows the high score. The constructor opens the game record store, reads record 2 and keeps the
 * text after its first '-', then paint draws that text over a background. A tap in the lower-right
 * area returns to the menu.
 */
import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Game_Score extends Canvas{
	private Image background;
	private Game_Data data;
	private TreasureOfSimba midlet;
	String score=null;
	
	/**
	 * Score Screen class which gives us the High Score of the user.
	 * 
	 */

	
	public Game_Score(TreasureOfSimba midlet){
		this.midlet = midlet;
		data = new Game_Data();
		score=data.getRecord(2);
	    // indexOf gives -1 when there is no '-', so the +1 makes the substring start at 0. For
	    // example, "highscore-500" becomes "500", while the initial "0" stays "0".
	    score=score.substring(score.indexOf('-')+1);
        
	}
	protected void showNotify() 
	{
		try 
		{
			// The image is reloaded each time the screen is shown.
			background = Image.createImage("/highscore.jpg");
		}
		catch (IOException e) 
		{
			e.printStackTrace();
		}
		
	}
	protected void hideNotify() 
	{
		
	}
	protected void paint(Graphics g)
	{
		g.drawImage(background, 0,0, 0);
        g.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
        g.setColor(0x000000);
        if(score.equals("")){
        	g.drawString(score, 45,50, 0);
        }else{
        	g.drawString(score, 45,50, 0);
        }
		
	}
	
	protected void pointerPressed(int x, int y)
	{
		 // The hit area is x ≥ 144 and y ≥ 227.
		 if(  x>=144 && y>=227)
		 {
			midlet.stopGame();
			midlet.startMenu();
		 }
		
	}
	
	protected void pointerReleased(int x, int y) 
	{
		 
	    
	}
	

}
