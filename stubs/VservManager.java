import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

/**
 * Stand-in for the third-party ad SDK, which is not rebuilt: it shows no ad.
 * At start it hands control to the MIDlet, at the end it lets the MIDlet go.
 * The ad settings are taken and not used.
 */
public class VservManager {

	public static boolean startMainApp = false;

	private MIDlet midlet;

	public VservManager(MIDlet midlet, Hashtable config) {
		this.midlet = midlet;
	}

	public void showAtStart() {
		startMainApp = true;
		((TreasureOfSimba) midlet).constructorMainApp();
		((TreasureOfSimba) midlet).startMainApp();
	}

	public void showAtEnd() {
		midlet.notifyDestroyed();
	}
}
