/*
 * Runs the screen flow and the sounds for the game. startApp shows a start ad through VservManager
 * unless VservManager.startMainApp is already set. constructorMainApp reads the stored sound
 * setting, gets the Display and shows the logo screen, which leads by timers to the splash and
 * then the menu. Each screen method builds a new full-screen canvas and makes it current. EXIT
 * commands on the sound and menu screens reach commandAction, and three Player fields hold the
 * background, coin and roar sounds keyed 0, 1 and 2.
 */
import java.io.DataInputStream;
import java.util.Hashtable;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;

public class TreasureOfSimba extends MIDlet implements CommandListener
{	
    private Display display;
    private About_Us about;
    private Saturn_Mobi_Screen satm;
    private Game_Menu menu;
    private Game_Splash splash;
    private Game_Screen  game;
    private Game_Sound sound;
    private Game_Data data;
    private Game_Score high;
    private Game_Over over;
    private Game_Help help;
    
    /**
     * Each player is created in playSound and released and set to null in stopSound, so a non-null
     * field means that sound has a live player.
     */
    public Player coinTaken;
    public Player roaring;
    public Player bgSound;
	/**
	 * Gates playSound: when false, no sound is created or started.
	 */
	boolean music;
	
	static Hashtable configHashTable;
    static MIDlet vservMidlet;
    
    /**
     * These static flags make sure the start ad and the end ad are each requested at most once
     * while the class is loaded; nothing here resets them.
     */
    static boolean isStartInstanceRunning = false;
    static boolean isEndInstanceRunning = false;
    
    public void startMainApp()
    {
    }
    
	public void initGame()
	{
		satm=new Saturn_Mobi_Screen(this);
		satm.setFullScreenMode(true);
		display.setCurrent(satm);
	}
	public void soundScreen()
	{
		sound=new Game_Sound(this);
		sound.setFullScreenMode(true);
		//Adding EXIT command
		Command exitCommand = new Command("Exit",Command.EXIT, 0);
        sound.addCommand(exitCommand);
        sound.setCommandListener(this);
		display.setCurrent(sound);
	}
	
	protected void startSplash()
	{
        splash = new Game_Splash(this);
        splash.setFullScreenMode(true);
        display.setCurrent(splash);
	}
	public void startMenu()
	{
		menu=new Game_Menu(this);
		menu.setFullScreenMode(true);
		display.setCurrent(menu);
		//Adding the EXIT command
		Command exitCommand = new Command("Exit",Command.EXIT, 0);
        menu.addCommand(exitCommand);
        menu.setCommandListener(this);
		display.setCurrent(menu);
	}
	public void aboutScreen()
	{
		// The about screen is built and shown only while about is null; a second call does nothing
		// until stopGame clears the field.
		if(about==null){
			about=new About_Us(display,this);
			about.setFullScreenMode(true);
			display.setCurrent(about);
		}
	}
	public void helpScreen()
	{
		if(help==null){
			help=new Game_Help(this);
			help.setFullScreenMode(true);
			display.setCurrent(help);
		}
	}
	public boolean getMusic()
	{
		return music;
	}
	public void setMusic(boolean music)
	{
		this.music=music;
	}
	/**
	 * Drops the screen references only; the players are not touched here, which is why destroyApp
	 * stops all three sounds first.
	 */
	public void stopGame()
	{
		game=null;
		menu=null;
		help=null;
		sound=null;
		about=null;
		satm=null;
		high=null;
		data=null;
		over=null;
	}
	public void startGame() {
		game = new Game_Screen(this);
		display.setCurrent(game);
		game.setFullScreenMode(true);
		game.start();
	}
	public void pauseMainApp()
	{
		
	}
	public void destroyApp(boolean unconditional) {
		stopSound(0);
		stopSound(1);
		stopSound(2);
		stopGame();
		vservMidlet = this;
		// Once the end ad has been requested, later calls still stop sounds and clear screens but
		// skip the ad.
		if (isEndInstanceRunning) {
			return;
			}
			isEndInstanceRunning = true;
			// Ad configuration shown when the app ends
			configHashTable = new Hashtable();
			configHashTable.put("cache", "25796");  
			configHashTable.put("zoneId", "25796");
			configHashTable.put("viewMandatory","false");
			configHashTable.put("showAt", "both"); 
			configHashTable.put("staticAdOnlyOnFailure", "true");
			configHashTable.put("supportedScreens", "352x288|300x250|216x162|168x126|120x90");
			configHashTable.put("staticAdPosition", "0");
			configHashTable.put("showAds", "true");
			new VservManager(vservMidlet,configHashTable).showAtEnd();
	}
	public void commandAction(Command c, Displayable s)
	{
		//Shows the exit screen with ads
		if(c.getCommandType()==Command.EXIT){
			//Before destroying app call the destroyapp
			destroyApp(true);
			vservMidlet = this;
			if (isEndInstanceRunning) {
				return;
				}
				isEndInstanceRunning = true;
				configHashTable = new Hashtable();
				configHashTable.put("cache", "25796");
				configHashTable.put("zoneId", "25796");
				configHashTable.put("viewMandatory","false");
				configHashTable.put("showAt", "both");
				configHashTable.put("staticAdOnlyOnFailure", "true");
				configHashTable.put("supportedScreens","352x288|300x250|216x162|168x126|120x90");
				configHashTable.put("staticAdPosition", "0");
				configHashTable.put("showAds", "true");
				new VservManager(vservMidlet,configHashTable).showAtEnd();
		}
	}

	protected void gameOver(String score)
	{
		over=new Game_Over(this,score);
		// The score is saved before the game-over screen is shown.
		saveScore(score);
		display.setCurrent(over);
		over.setFullScreenMode(true);
	}
	protected void showScore()
	{
		high=new Game_Score(this);
		display.setCurrent(high);
		high.setFullScreenMode(true);
	}
	protected void saveScore(String score)
	{
		try{
			data=new Game_Data();
			String high=data.getRecord(2);
			// The record is split at its first '-', and the remainder is parsed: for "x-120" the
			// result is 120. Without a '-', indexOf gives -1 and the whole string is parsed.
			high=high.substring(high.indexOf('-')+1);
			int highScore=Integer.parseInt(high);
			int newScore=Integer.parseInt(score);
			// The larger score is kept, and a tie keeps the old one. Any exception, such as a null
			// record or text that is not a number, skips saving.
			if(highScore<newScore){
				data.saveData("highscore",newScore+"", 2);
			}
			else
				data.saveData("highscore",highScore+"", 2);
		}
		catch(Exception e)
	   {
		   e.printStackTrace();
	   }
	}
	public void playSound(int w)
	{
		try{
			if (music) {
			switch (w) {
			//Background sound
			case 0:{
			// The background player is created only when none exists, so repeated calls do not
			// restart it; a loop count of -1 repeats it without end.
			if (bgSound == null) {
			bgSound = Manager.createPlayer(new DataInputStream(getClass().
			getResourceAsStream("/bgSound.mp3")), "audio/mpeg");
			bgSound.setLoopCount(-1);
			bgSound.start();
			}
			break;
			}
			//Coin sound
			case 1:
			// Coin and roar first stop each other and themselves. Only one effect is live at a
			// time, and a repeated call restarts it from the beginning. The background is left
			// playing.
			stopSound(2);
			stopSound(1);
			if (coinTaken == null) {
			coinTaken = Manager.createPlayer(new DataInputStream(getClass().
			getResourceAsStream("/Car Crash.mp3")), "audio/mpeg");
			coinTaken.setLoopCount(1);
			coinTaken.start();
			}
			break;
			//Roaring sound
			case 2:
			stopSound(1);
			stopSound(2);
			if (roaring == null) {
			roaring = Manager.createPlayer(new DataInputStream(getClass().
			getResourceAsStream("/roar.mp3")), "audio/mpeg");
			roaring.setLoopCount(1);
			roaring.start();
			}
			break;
			}
			}
			}
			catch (Exception e) {}
			}
			/*This function stops the sound*/
			public void stopSound(int w) {
			// Each player is stopped, deallocated, closed and nulled, so the next playSound call
			// builds a fresh one.
			try {
			switch (w) {
			//Stop background
			case 0:
			if (bgSound != null) {
			bgSound.stop();
			bgSound.deallocate();
			bgSound.close();
			bgSound = null;
			}
			break;
			//Stop coin taken
			case 1:
			if (coinTaken != null) {
			coinTaken.stop();
			coinTaken.deallocate();
			coinTaken.close();
			coinTaken = null;
			}
			break;
			//Stop roaring
			case 2:
			if (roaring != null) {
			roaring.stop();
			roaring.deallocate();
			roaring.close();
			roaring = null;
			}
			break;
			}
			}
			catch (Exception e) {
			}
			}
			
			public void pauseApp()
			{
			// Pausing is forwarded only after the main app has been started.
			if (!VservManager.startMainApp) {
			return;
			}
			pauseMainApp();
			}
			public void constructorMainApp() {
				coinTaken = null;
				roaring = null;
				bgSound = null;
				music = true;
				try {
				data = new Game_Data();
				// A stored value of 1 turns music on and 0 turns it off; any other number leaves
				// the default of true.
				int h = Integer.parseInt(data.getSoundSetting());
			    if (h == 1)
			    {
			    setMusic(true);
			    System.out.println("true");
			    }
			    if (h == 0)
			    {
			    setMusic(false);
			    System.out.println("false");
			    }
			    // The display must be set before initGame, which makes the logo screen current.
			    display = Display.getDisplay(this);
				initGame();
				}
				catch(Exception e) {
				e.printStackTrace();
				}
				}
				protected void startApp()
				{
				// Once the ad flow has set startMainApp, startApp goes straight to startMainApp
				// instead of requesting the start ad again.
				if (VservManager.startMainApp) {
				startMainApp();
				return;
				}
				if (isStartInstanceRunning) {
				return;
				}
				isStartInstanceRunning = true;
				configHashTable = new Hashtable();
				configHashTable.put("cache", "25796");
				configHashTable.put("zoneId", "25796");
				configHashTable.put("showAt", "both");
				configHashTable.put("viewMandatory","false");
				configHashTable.put("staticAdOnlyOnFailure", "true");
				configHashTable.put("supportedScreens",
				"352x288|300x250|216x162|168x126|120x90");
				configHashTable.put("showAds", "true");
				configHashTable.put("staticAdPosition", "0");
				new VservManager(this,configHashTable).showAtStart();
				}
}
