/*
 * Shows logo.jpg centred on a full-screen canvas. Two seconds after it becomes visible, a timer
 * task cancels the timer and asks the midlet to start the splash screen, which makes this the
 * first screen in the logo, splash and menu chain.
 */
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Saturn_Mobi_Screen extends Canvas
{
	private Timer timer = new Timer();;
	private Image image=null;
	private TreasureOfSimba midlet;
	
	public Saturn_Mobi_Screen(TreasureOfSimba main)
	{
		midlet=main;
		try {
			//Image
			image = Image.createImage("/logo.jpg");
		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}
	
	protected void paint(Graphics g)
	{
		if (image != null){
			g.setColor(0xFFFFFF);
			// With the HCENTER|VCENTER anchor, the given point becomes the image's centre, so half
			// the width and height centre it on any screen size.
			g.drawImage(image, getWidth()/2, getHeight()/2, Graphics.HCENTER|Graphics.VCENTER);
		}
	}
	
	private void dismiss()
	{
		timer.cancel();
		midlet.startSplash();
	}
	protected void showNotify()
	{
		timer.schedule(new CountDown(this), 2000);
	}
	
	private static class CountDown extends TimerTask
	{
		final Saturn_Mobi_Screen screen;
		
		private CountDown(Saturn_Mobi_Screen scr)
		{
			this.screen = scr;
		}
		public void run()
		{
			screen.dismiss();
		}
	}
}
