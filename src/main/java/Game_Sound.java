/*
 * Shows the sound setting. The constructor loads images and reads record 1 through Game_Data to
 * decide whether sound is on, and paint shows the on or off image. A tap on that image flips the
 * setting, tells the midlet and overwrites record 1, and a tap in the lower-right corner returns
 * to the menu.
 */
import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Game_Sound extends Canvas{
	
	TreasureOfSimba midlet;
	Game_Data mydata;
	private Image background;
	private Image head;
	private Image on;
	private Image off;
	private Image back;
	private boolean soundON;


	Game_Sound(TreasureOfSimba main){
		
		midlet = main;
		try 
		{
			background = Image.createImage("/aboutus.jpg");
			head = Image.createImage("/sound.png");
			on = Image.createImage("/on.png");
			off = Image.createImage("/off.png");
			back = Image.createImage("/back.png");
		} catch (IOException e) {
			
			e.printStackTrace();
		}
		setSound();
		
	}
	

	 protected void paint(Graphics g) 
	 {
		
		 g.drawImage(background, 0,0, 0);
		 g.drawImage(head, 80,150, 0);
		 if(!soundON){
			 g.drawImage(off, 100,200, 0);
		 }else{
			 g.drawImage(on, 100,200, 0);
		 }
		 g.drawImage(back, 190,290, 0);

	 }
	 
	 protected void setSound()
	 {
		 mydata = new Game_Data();
		 String data=mydata.getRecord(1);
		 // Keeps the text after the first '-', or the whole record if it has none. Only "0" means
		 // off, so any other value turns sound on, including an empty string from a failed read.
		 data = data.substring(data.indexOf('-')+1);

		 if(data.equalsIgnoreCase("0")){
			 soundON=false;
		 }else{
			 soundON=true;
		 }

	 }
	 
	 protected void pointerPressed(int x, int y)
	 {
		 // The toggle area is x 90–200, y 200–250, around the on/off image drawn at (100, 200).
		 if(( x>=90 && x<=200)&& (y>=200 && y<=250))
		 {
			 if(soundON)
			 {
				 soundON = !soundON;
				 midlet.setMusic(soundON);
				 // The three-argument saveData stores "highscore-" plus the value, so record 1
				 // becomes "highscore-0" here. setSound still reads this as "0" because it takes
				 // the part after '-'.
				 mydata.saveData("sound","0",1);
				 repaint();
			 }else
			 {
				 soundON = !soundON;
				 midlet.setMusic(soundON);
				 mydata.saveData("soundON","1",1);
				 repaint();
			 }
		 }
		 if(x>=190 && y>=290)
		 {
			midlet.stopGame();
			midlet.startMenu();
		 }
		 
		
	 }

}
