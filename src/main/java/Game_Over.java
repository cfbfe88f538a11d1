/*
 * Shows the end-of-game screen: the score string passed in is drawn over a background image. Two
 * tap zones near the bottom either start a new game or return to the menu.
 */
import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Game_Over extends Canvas{
	
	 private Image background;
	 private TreasureOfSimba midlet;
	 private String score;
	 
	 /**
	  * userScore is the score of the game just played, drawn by paint.
	  */
	 public Game_Over(TreasureOfSimba midlet,String userScore){
			this.midlet = midlet;
			this.score = userScore;
		}
	 /**
		 * Loads the background image when the canvas becomes visible
		 */
		protected void showNotify() 
		{
			try 
			{
				// The image is loaded each time the screen is shown, and paint draws whatever this
				// field holds.
				background = Image.createImage("/gameover.jpg");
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
	        // The score is drawn exactly as it was given, with no formatting.
	        g.drawString(score, 45,50, 0);
		}
		
		protected void pointerPressed(int x, int y)
		{
			// The zones cover x 159–205 and x 106–142, both from about y 190 down to y 320. They
			// do not overlap, so one tap triggers at most one of them.
			if(x>=159 && x<=205 && y>=190 && y<=320)
			{
				midlet.stopGame();
				midlet.startGame();
			}
			if(x>=106 && x<=142 && y>=192 && y<=320)
			{
				
				midlet.stopGame();
				midlet.startMenu();
			}
		}
		
		protected void pointerReleased(int x, int y) 
		{
			 
		   
		}
		

}
