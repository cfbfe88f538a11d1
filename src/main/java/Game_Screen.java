/*
 * Runs the game. start loads the sprites and launches a thread that, every delay milliseconds
 * while not paused, calls updateScreen and then draw until sleeping is set. The looping
 * background, ten coin sprites and one arrow scroll up 10 pixels per tick, while the lion only
 * moves sideways. Taps on the UI thread set jumping, which updateScreen reads to push the lion
 * right and back again. Touching a coin counts it, and touching the arrow ends the game through
 * the midlet with 100 points per coin.
 */
import java.io.IOException;
import java.util.Random;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Layer;
import javax.microedition.lcdui.game.Sprite;

public class Game_Screen extends GameCanvas implements Runnable{
 
	  /**
	   * Milliseconds slept after each tick, which gives about 20 ticks a second if the work itself
	   * takes no time.
	   */
	  long delay =50 ;
	  
	  /**
	   * sleeping ends the run loop for good, while paused only skips update and draw and the
	   * thread keeps looping.
	   */
	  boolean paused,sleeping,gameOver,running;
	  boolean jumping=false;
  
      static Font FONT = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
      private TreasureOfSimba midlet;
      private Random random = new Random();
      Graphics g;
      private int myScore = 0;
      int val=60;	
      /**
       * imgY is the background scroll offset: it steps from 0 down to -400 and then wraps. imgX
       * stays 0.
       */
      int imgX,imgY;
      int arrowX=0,arrowY=0;
      /**
       * Index into background, chosen from the coin count.
       */
      int backImage=0;
      int no_of_coins=0;
      /**
       * Spawn positions of each coin. The sprites move themselves after that, so these arrays only
       * hold where each coin last restarted.
       */
      int coinX[]=new int[10],coinY[] = new int[10];
	 
      private Image background[] = new Image[3];
      private Sprite coinIcon;
      private Sprite back;
      private Sprite arrow;
      private Sprite coin[] = new Sprite[10];
      private Sprite simba;
      
      
      
      private String[] bgName={"/background1.jpg","/background3.jpg","/background2.jpg"};
      private Thread thread = null;

    public Game_Screen(TreasureOfSimba midlet) {
        
    	// Passing true suppresses key events for the game keys, so input here comes through
    	// pointerPressed.
    	super(true);
    	this.midlet = midlet;
    	Game_Font.initFont();//this is for font
    	gameOver=false;

    }
	protected void showNotify() {
		
	}
    
	protected void hideNotify() {
		midlet.stopSound(0);
		// Setting paused stops updates and drawing without ending the thread. The next tap clears
		// it and restarts sound 0.
		this.paused=true;
	}
	
	public void start()
    {
		try 
		{
			// The lion image is cut into 50x60 frames. x = 10 is the home column that the jump
			// logic returns to.
			simba = new Sprite(Image.createImage("/simbaLion.png"),50,60);
			simba.setPosition(10,30);
			
			arrow = new Sprite(Image.createImage("/arrow.png"));
			// The arrow starts below the screen: x is an even value from 20 to 38, and y is one of
			// 400, 420, …, 480.
			arrowX = (random.nextInt(10)*2)+20;
			arrowY = (random.nextInt(5)*20)+400;
			arrow.setPosition(arrowX, arrowY);
			
			coinIcon = new Sprite(Image.createImage("/coin.png"),35,35);
			coinIcon.setFrame(0);
			coinIcon.setPosition(193, 320);
			
			for(int i=0;i<coin.length;i++){
				coin[i] = new Sprite(Image.createImage("/coin.png"),35,35);
				// Coins start in one column at x = 60, with y from 1050 to 1500 in steps of 50,
				// well below the arrow.
				coinY[i] = 1000+((i+1)*50);
				coinX[i] = 60;
				coin[i].setPosition(coinX[i],coinY[i]);
			}
			Image.createImage("/strip_14red.png");
	 
			
			for(int i=0;i<background.length;i++){
				background[i] = Image.createImage(bgName[i]);
			}
			back = new Sprite(Image.createImage("/simback.png"));
			back.setTransform(Sprite.TRANS_MIRROR_ROT270);
			back.setPosition(190, -5);
			  
		} catch (IOException e) {
			e.printStackTrace();
		}
		if(midlet.music)
		{
			midlet.playSound(0);
		}
		sleeping=false;
		this.paused = false;
		// The flags are reset before the thread starts, so the loop's first check sees sleeping as
		// false.
		thread = new Thread(this);
		thread.start();
	}
    
    public void stop()
    {
    	sleeping=true;
    	midlet.stopSound(0);
    	midlet.stopGame();
    	
    	
    }
    
    public void run()//run method
 
      {

		// Drawing goes to the GameCanvas off-screen buffer and only appears on screen when draw
		// calls flushGraphics.
		Graphics g = this.getGraphics();
      	while (!sleeping) {

			if (!paused) 
			{
				updateScreen();
				draw(g);
			}
			try {
				Thread.sleep(delay);
			} catch (InterruptedException ie) {
				ie.printStackTrace();
			}
		}

	}
    private void updateScreen()
    {
    	//scrollin background
    	    	
    	imgY-=10;
    	// draw tiles the background at imgY and imgY + 400, so wrapping at -400 loops a
    	// 400-pixel-tall image without a seam. For example, at imgY = -390 the two copies sit at
    	// -390 and 10.
    	if(imgY<=-400)
    	{
    		imgY=0;
    		
    	}
    	//arrow
    	arrow.setFrame(0);
    	//simba running
    	if(!jumping){
    		// Out of its home column, the lion is pulled left 5 pixels per tick using frame 2. At
    		// x ≤ 10 it cycles frames to run in place.
    		if(simba.getX()>10){
    			simba.setFrame(2);
    			simba.move(-5,0);
    			
    		}else{
    			
    			simba.nextFrame();
    		}
    		
    	}
    	else{
    		// A jump pushes the lion right 5 pixels per tick until x reaches 70, which takes 12
    		// ticks from home. It then clears jumping, and the branch above brings the lion back
    		// in another 12 ticks.
    		if(simba.getX()<70){
    			simba.setFrame(2);
        		simba.move(5,0);
    		}else{
    			jumping = false;
    		}
    		
    		
    	}
		for(int i=0;i<coin.length;i++)
		{
			coin[i].nextFrame();
			if(coin[i].getY() <= -500)
		    {
		    	// When any coin passes y = -500, the whole set is respawned in one of patterns 1..4.
		    	coinPattern(random.nextInt(4)+1);
		    }else{
		    	coin[i].move(0,-10);
		    }
			// This is a pixel-level test, and MIDP reports no collision with a hidden sprite. So
			// setVisible(false) stops a coin from counting twice until coinPattern shows it again.
			if(simba.collidesWith(coin[i],true))
	    	{
	    		no_of_coins+=1;
	    		coin[i].setVisible(false);
	    		// Sound 3 is requested once, as a coin brings the count to a multiple of 25.
	    		if(no_of_coins%25 == 0){
	    			midlet.playSound(3);
	    		}
	    	}
		}
	    // Once it scrolls past -150, the arrow respawns below the screen with x one of 15, 17, …,
	    // 23 and y from 400 to 480.
	    if(arrow.getY() <= -150)
	    {
	    	arrowX = (random.nextInt(5)*2)+15;
			arrowY = (random.nextInt(5)*20)+400;
			arrow.setPosition(arrowX, arrowY);
	    }else{
	    	arrow.move(0, -10);
	    }
	   
    	// A count below 100 uses image 0, 100–299 uses image 1 and 300–499 uses image 2. From 500
    	// on no branch matches, so the last choice, 2, stays.
    	if(no_of_coins < 100)
    	{
    		backImage=0;
    	}
    	else if(no_of_coins >= 100 && no_of_coins < 300 )
    	{
    		backImage = 1;
    	}
     	else if(no_of_coins >= 300 && no_of_coins< 500)
    	{
    		backImage = 2;
    	}
    	
		
    	// The score is 100 per coin, passed as text; 37 coins give "3700".
    	if(simba.collidesWith(arrow,true)){
    		this.stop();
    		midlet.stopSound(0);
			midlet.stopGame();
    		midlet.gameOver((no_of_coins*100)+"");
    	}

    }

	/**
	 * Moves all ten coins below the screen and makes them visible again, spacing them 30 pixels
	 * apart vertically from y = 1030. Pattern 1 is a column at x = 60, and pattern 2 zigzags
	 * between 70 and 40. Pattern 3 puts the first five coins at 40 and the rest at 70. Pattern 4
	 * does the same but starts the second half 200 pixels lower, at 1380 instead of 1180. Values
	 * outside 1..4 change nothing.
	 */
	protected void coinPattern(int value)
	{
		switch(value)
		{
			case 1:
				for(int i=0;i<coin.length;i++)
				{
					coinY[i] = 1000+((i+1)*30);
					coinX[i] = 60;
					coin[i].setPosition(coinX[i],coinY[i]);
					coin[i].setVisible(true);
				}
				break;
			case 2:
				for(int i=0;i<coin.length;i++)
				{
					coinY[i] = 1000+((i+1)*30);
					if(i%2 ==0)
					{
						coinX[i] = 70;
					}else{
						coinX[i] = 40;
					}
					coin[i].setPosition(coinX[i],coinY[i]);
					coin[i].setVisible(true);
				}
				break;
			case 3:
				for(int i=0;i<(coin.length)/2;i++)
				{
					coinY[i] = 1000+((i+1)*30);
					coinX[i] = 40;
					coin[i].setPosition(coinX[i],coinY[i]);
					coin[i].setVisible(true);
				}
				for(int i=5;i<coin.length;i++)
				{
					coinY[i] = 1000+((i+1)*30);
					coinX[i] = 70;
					coin[i].setPosition(coinX[i],coinY[i]);
					coin[i].setVisible(true);
				}
				break;
				
			case 4:
				for(int i=0;i<(coin.length)/2;i++)
				{
					coinY[i] = 1000+((i+1)*30);
					coinX[i] = 40;
					coin[i].setPosition(coinX[i],coinY[i]);
					coin[i].setVisible(true);
				}
				for(int i=5;i<coin.length;i++)
				{
					coinY[i] = 1200+((i+1)*30);
					coinX[i] = 70;
					coin[i].setPosition(coinX[i],coinY[i]);
					coin[i].setVisible(true);
				}
				break;
				
		}
		
	}
   private void draw(Graphics g)
   {
	    	g.drawImage(background[backImage], imgX, imgY, Graphics.TOP | Graphics.LEFT);
            g.drawImage(background[backImage],imgX, imgY+400, Graphics.TOP | Graphics.LEFT);
            for(int i=0;i<coin.length;i++){
            	coin[i].paint(g);
            }
    	    coinIcon.paint(g);
    	    back.paint(g);
    	    arrow.paint(g);
    	    simba.paint(g);
    	   
    	  // The counter is drawn into a new 50x20 image each frame. It is then copied at (220,
    	  // 270), turned a quarter.
    	  Image temp = Image.createImage(50, 20);
    	  Graphics gr = temp.getGraphics();
    	  gr.setColor(0x000000);
    	  gr.drawString(" X "+no_of_coins, 0,0, Graphics.TOP | Graphics.LEFT);
    	  g.drawRegion(temp, 0, 0, temp.getWidth(), temp.getHeight(), Sprite.TRANS_ROT90, 220, 270, Graphics.TOP | Graphics.LEFT);
    	
            this.flushGraphics();

	   
   }
 
    protected void pointerPressed(int x, int y)
    {

    	// A jump can only start from the home column, so taps in mid-jump are ignored.
    	if(!jumping)
    	{
    		if(simba.getX()<= 10){ 
    			jumping=true;
    		}
    	}
    	

		// When play resumes after hideNotify, jumping is cleared so the resuming tap does not also
		// make the lion jump, and sound 0 starts again.
		if(paused)
		{
			this.paused = false;
			jumping=false;
			midlet.playSound(0);
		}
		    
		if(gameOver)
		{
			stop();
			String score=""+myScore;
			midlet.saveScore(score);
			midlet.stopGame();
			midlet.gameOver(score);				 
		}
	
		// This top-right area, where back is drawn at (190, -5), returns to the menu.
		if( x>=190 && y< 50)
		{
			midlet.stopGame();
			midlet.startMenu();
		}
    }
    
   
    protected void pointerReleased(int x, int y) {
    
    }
   

 
  
}
