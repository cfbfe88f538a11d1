/*
 * Shows the splash image on a full-screen canvas and plays sound 2 through the midlet each time it
 * becomes visible. Three seconds later a timer task cancels the timer and asks the midlet to open
 * the menu. The image is loaded once in the constructor; if loading fails, paint draws nothing.
 */
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Game_Splash extends Canvas
{  
    private Timer timer = new Timer();
    private Image img = null;
	private TreasureOfSimba midlet;
    protected void paint(Graphics g)
    {
        if (img != null)
            g.drawImage(img, 0, 0, 0);
    }

    private void dismiss()
    {
        timer.cancel();
        midlet.startMenu();
    }

    protected void showNotify()
    {
        midlet.playSound(2);
        // The three-second delay runs on the Timer's own thread, so dismiss and startMenu are
        // called from there, not from the event thread.
        timer.schedule(new CountDown(this), 3000);
    }
    
    public Game_Splash(TreasureOfSimba m)
    {
    	midlet=m;
    	//Background img
        try {
            img = Image.createImage("/splash.jpg");
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    private static class CountDown extends TimerTask
    {
        final Game_Splash splash;

        private CountDown(Game_Splash splash)
        {
            this.splash = splash;
        }

        public void run()
        {
            splash.dismiss();
        }
    }
}
