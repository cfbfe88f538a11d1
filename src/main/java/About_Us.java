/*
 * Shows a fixed information screen. showNotify loads three images, paint draws them and the text
 * lines at set pixel positions down to y = 295, and a tap in the lower-right corner sends control
 * back to the menu through the midlet. The midlet passed to the constructor is the only link back;
 * the Display argument is not kept.
 */
import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class About_Us extends Canvas{
	private Image background;
	private Image back;
    private Image logo;
    private TreasureOfSimba midlet;
    /**
     * These fonts are created once per instance and reused by paint, bold for the headings and
     * italic for the body lines.
     */
    private final Font fontBold = Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD, Font.SIZE_SMALL);
    private final Font fontitalic = Font.getFont(Font.FACE_SYSTEM,Font.STYLE_ITALIC, Font.SIZE_SMALL);

	public About_Us(Display disp,TreasureOfSimba midlet)
	{
		this.midlet = midlet;
	}
	/**
	 * Loads the screen images when the canvas becomes visible
	 */
	
	protected void showNotify() {
		try {
			// The images are reloaded every time showNotify runs, so each showing reads the three
			// files again. A failed load leaves the field with its previous value, which is null
			// on the first show.
			background = Image.createImage("/aboutus.jpg");
			logo = Image.createImage("/logo.png"); 
			back = Image.createImage("/back.png");
		} catch (IOException e) {
			
			e.printStackTrace();
		}

	}

	/**
	 * Requests a repaint of the screen
	 */

	protected void start() {
		repaint();

	}

	/**
	 * Nothing to release here, because this screen starts no thread or timer.
	 */
	protected void stop() {
		
		
	}

	
	/**
	 * Handles Canvas pointer pressed events being passed up from the platform to the Canvas.
	 */

	protected void pointerPressed(int x, int y) {
		
		// The hit area is every point at or right of x = 190 and at or below y = 290. That matches
		// the top-left corner where paint places the back image.
		if(x >= 190 && y >= 290)
		{
		
			midlet.stopGame();
			midlet.startMenu();
		}
		
	}
	
	protected void paint(Graphics g) {
		
		// MIDP treats an anchor of 0 as TOP|LEFT, so each image's top-left corner sits at the
		// given point.
		g.drawImage(background,0,0,0);
		g.drawImage(logo, 10,50,0);
		g.drawImage(back, 190,290,0);
		
		// The large title font is built again on every paint, unlike the two cached fonts.
		g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_LARGE));
	    g.setColor(30,70,249);
	    g.drawString("TREASURE OF SIMBA", 30,10, 0);
	    	    
	    g.setFont(fontBold);
	    g.setColor(0,0,0);
	    g.drawString("Description-", 82,35, 0);
	    g.setFont(fontitalic);
	    g.drawString("Enjoy with the exciting app of ", 9,50, 0);
	    g.drawString("Treasure of Simba with great fun", 9,65, 0);
	    
	    g.setFont(fontBold);
	    g.drawString("Copyright 2013", 9,120, 0);
	    g.drawString("EXAMPLESOFT", 9,140, 0);
	    g.setFont(fontitalic);
	    g.drawString("Version 1.0.0", 9,155, 0);
	    g.drawString("For more details please contact us", 9,170, 0);
	    g.drawString("at contact@examplesoft.example", 9,185, 0);
	    
	    g.setFont(fontBold);
	    g.drawString("Disclaimer:", 9,200, 0);
	    g.setFont(fontitalic);
	    g.drawString("This application is purely for fun ", 9,215, 0);
	    g.drawString("Any resemblances with our app", 9,230, 0);
	    g.drawString("should  be  considered  as  merely", 9,245, 0);
	    g.drawString("coincident and unintentional.", 7,260, 0);
	    
	    g.setFont(fontBold);
	    g.drawString("Developed By", 9,280, 0);
	    g.setFont(fontitalic);
	    g.drawString("ExampleSoft", 9,295, 0);
	  
	}

}
