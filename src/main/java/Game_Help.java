/*
 * Shows a full-screen help image that is loaded once in the constructor. A tap anywhere asks the
 * midlet to stop the current screen and start the game.
 */
import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Game_Help extends Canvas {
	private Image help;
	private TreasureOfSimba midlet;
	public Game_Help(TreasureOfSimba midlet)
	{
		this.midlet=midlet;
		
		try {
			
			help = Image.createImage("/help.jpg");
		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}
	
	protected void paint(Graphics g) {
		// Drawing is skipped if the image failed to load.
		if (help != null) {
			g.drawImage(help,0,0,0);
		}
	}

	protected void pointerPressed(int x, int y) {
		midlet.stopGame();
		midlet.startGame();
	}
	
	
	protected void showNotify() {
		
	}

	
	

}
