/*
 * Drives the whole MIDlet inside MicroEmulator from one shared static instance. startEmulator
 * boots it and records which screen classes appear. Each test then taps screens through
 * pointerPressed, waits with waitFor for the next screen class, and checks fields, stored records
 * and painted pixels. Helpers read private fields by reflection and paint a screen into a 240x320
 * off-screen image so that single pixels can be compared with reference images. The tests share
 * emulator state, including the in-memory record store, so they rely on name order: job8 expects
 * the record that job6And7 wrote.
 */
import static org.junit.Assert.*;

import java.lang.reflect.Field;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;

/**
 * Runs the MIDlet once in MicroEmulator (under Xvfb) and plays each job of the game on it,
 * tapping the screens through their pointerPressed. job9Exit ends the MIDlet, so it runs last.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class TreasureOfSimbaTest {

	/**
	 * Set once the emulator reports a TreasureOfSimba as its current MIDlet; every helper uses it,
	 * so it stays null if that never happens within the wait.
	 */
	static TreasureOfSimba midlet;
	/**
	 * Space-separated class names of the screens seen at startup; a name is appended only when it
	 * differs from the last one, so a screen seen over many polls is recorded once.
	 */
	static String screensAtStart = "";

	@BeforeClass
	public static void startEmulator() throws Exception {
		// With --rms memory the records live only in this JVM, so stored scores and the sound
		// setting exist only for this run.
		org.microemu.app.Main.main(new String[] { "--appclassloader", "system", "--rms", "memory",
				"--resizableDevice", "240", "320", "TreasureOfSimba" });
		// Polls at most 200 times 50 ms, about 10 s, and stops as soon as Game_Menu is the last
		// name recorded.
		for (int i = 0; i < 200 && !screensAtStart.endsWith("Game_Menu "); i++) {
			Thread.sleep(50);
			if (MIDletBridge.getCurrentMIDlet() instanceof TreasureOfSimba) {
				midlet = (TreasureOfSimba) MIDletBridge.getCurrentMIDlet();
				Displayable d = current();
				// A null screen gives an empty name, which endsWith always matches, so it is never
				// appended.
				String name = d == null ? "" : d.getClass().getName() + " ";
				if (!screensAtStart.endsWith(name))
					screensAtStart += name;
			}
		}
	}

	static Displayable current() {
		return Display.getDisplay(midlet).getCurrent();
	}

	/** Waits up to 10 s for the current screen to be of the given class, and returns it. */
	static Displayable waitFor(Class screen) throws InterruptedException {
		// isInstance also accepts subclasses, but the assertEquals below demands the exact class;
		// a null screen after the timeout makes getClass throw instead of failing the assertion.
		for (int i = 0; i < 200 && !screen.isInstance(current()); i++)
			Thread.sleep(50);
		assertEquals(screen, current().getClass());
		return current();
	}

	/**
	 * getDeclaredField searches only the runtime class itself, so a field declared in a superclass
	 * is not found.
	 */
	static Object field(Object o, String name) throws Exception {
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}

	/** Paints a screen into an off-screen image, so that its pixels can be read. */
	static Image paint(Displayable screen) throws Exception {
		Image img = Image.createImage(240, 320);
		// paint must be declared on the screen's own class with a Graphics parameter; it draws
		// onto the image, not onto the display.
		screen.getClass().getDeclaredMethod("paint", new Class[] { Graphics.class })
				.invoke(screen, new Object[] { img.getGraphics() });
		return img;
	}

	static int rgb(Image img, int x, int y) {
		int[] px = new int[1];
		img.getRGB(px, 0, 1, x, y, 1, 1);
		// Masks off alpha so that values compare as 0xRRGGBB.
		return px[0] & 0xFFFFFF;
	}

	static Game_Menu menu() throws Exception {
		// Called before each tap so that every step starts at the menu, whatever screen the
		// previous step left current.
		midlet.startMenu();
		return (Game_Menu) waitFor(Game_Menu.class);
	}

	@Test
	public void job1StartShowsLogoThenSplashThenMenuWithSoundOn() {
		// Exactly these three screens, in this order, must appear before the menu.
		assertEquals("Saturn_Mobi_Screen Game_Splash Game_Menu ", screensAtStart);
		assertTrue(VservManager.startMainApp);
		assertTrue(midlet.music);
		assertNotNull(midlet.roaring);
		// playSound(1) is expected to release the roaring player and prepare the coin player.
		midlet.playSound(1);
		assertNull(midlet.roaring);
		assertNotNull(midlet.coinTaken);
	}

	@Test
	public void job2MenuBandsOpenTheirScreens() throws Exception {
		// This tap must leave the menu current.
		menu().pointerPressed(50, 30);
		assertTrue(current() instanceof Game_Menu);
		// Each tap pairs with the screen at the same index.
		int[][] taps = { { 85, 12 }, { 94, 106 }, { 98, 124 }, { 114, 214 } };
		Class[] screens = { Game_Score.class, About_Us.class, Game_Sound.class, Game_Help.class };
		for (int i = 0; i < taps.length; i++) {
			menu().pointerPressed(taps[i][0], taps[i][1]);
			waitFor(screens[i]);
		}
	}

	@Test
	public void job3HighScoreShowsRecordTwoAndGoesBack() throws Exception {
		menu().pointerPressed(150, 30);
		Game_Score score = (Game_Score) waitFor(Game_Score.class);
		// Record two holds the high score, read as "0" before any game has been played in this
		// run.
		assertEquals("0", score.score);
		// The first tap must keep the score screen and the second must leave it.
		score.pointerPressed(143, 300);
		assertTrue(current() instanceof Game_Score);
		score.pointerPressed(144, 227);
		waitFor(Game_Menu.class);
	}

	@Test
	public void job4AboutLoadsItsImagesAndGoesBack() throws Exception {
		menu().pointerPressed(150, 80);
		About_Us about = (About_Us) waitFor(About_Us.class);
		// Gives the screen time to load its images before it is painted.
		Thread.sleep(200);
		int back = rgb(Image.createImage("/back.png"), 0, 0);
		// The pixel at (200,300) must equal the top-left pixel of back.png.
		assertEquals(back, rgb(paint(about), 200, 300));
		about.pointerPressed(189, 300);
		assertTrue(current() instanceof About_Us);
		about.pointerPressed(190, 290);
		waitFor(Game_Menu.class);
	}

	@Test
	public void job5SoundSwitchShowsTakesEffectAndIsKept() throws Exception {
		int on = rgb(Image.createImage("/on.png"), 0, 0);
		int off = rgb(Image.createImage("/off.png"), 0, 0);
		menu().pointerPressed(150, 140);
		Game_Sound sound = (Game_Sound) waitFor(Game_Sound.class);
		assertEquals(on, rgb(paint(sound), 110, 210));
		sound.pointerPressed(90, 250);
		assertFalse(midlet.music);
		// With music off, playSound(0) must not create the background player.
		midlet.playSound(0);
		assertNull(midlet.bgSound);
		// A new Game_Data reads the setting back from the store, so this checks that the choice
		// was saved, as "0" or "1".
		assertEquals("0", new Game_Data().getSoundSetting());
		assertEquals(off, rgb(paint(sound), 110, 210));
		sound.pointerPressed(200, 200);
		assertTrue(midlet.music);
		assertEquals("1", new Game_Data().getSoundSetting());
		assertEquals(on, rgb(paint(sound), 110, 210));
		sound.pointerPressed(190, 290);
		waitFor(Game_Menu.class);
	}

	Game_Screen startGameFromHelp() throws Exception {
		// The tap at (0,0) on the help screen is expected to start the game.
		menu().pointerPressed(150, 190);
		((Game_Help) waitFor(Game_Help.class)).pointerPressed(0, 0);
		return (Game_Screen) waitFor(Game_Screen.class);
	}

	@Test
	public void job6And7GameJumpsCountsCoinsPausesAndEndsOnTheArrow() throws Exception {
		Game_Screen game = startGameFromHelp();
		assertNotNull(midlet.bgSound);
		Sprite simba = (Sprite) field(game, "simba");
		((Sprite[]) field(game, "coin"))[0].setPosition(20, 40);
		game.pointerPressed(100, 100);
		Thread.sleep(300);
		assertTrue(simba.getX() > 10);
		assertEquals(1, game.no_of_coins);

		// Called directly: it must stop the music and freeze imgY, and the next tap must resume
		// both.
		game.hideNotify();
		Thread.sleep(100);
		assertNull(midlet.bgSound);
		int y = game.imgY;
		Thread.sleep(200);
		assertEquals(y, game.imgY);
		game.pointerPressed(100, 100);
		Thread.sleep(200);
		assertTrue(game.imgY != y);
		assertNotNull(midlet.bgSound);

		// The game is then expected to end on its own, stop the music and store 700 as record two.
		game.no_of_coins = 7;
		waitFor(Game_Over.class);
		assertNull(midlet.bgSound);
		assertEquals("highscore-700", new Game_Data().getRecord(2));
	}

	@Test
	public void job7GameBackCornerReturnsToMenu() throws Exception {
		Game_Screen game = startGameFromHelp();
		game.pointerPressed(189, 10);
		assertTrue(current() instanceof Game_Screen);
		game.pointerPressed(190, 49);
		waitFor(Game_Menu.class);
	}

	/** Width of the black text drawn on a row band of the game over screen. */
	static int scoreWidth(Image img) {
		// Starts as an empty range; if no black pixel is found the result is -1 - 240 + 1 = -240.
		int left = 240, right = -1;
		for (int x = 0; x < 240; x++)
			for (int y = 50; y < 70; y++)
				if (rgb(img, x, y) == 0) {
					left = Math.min(left, x);
					right = Math.max(right, x);
				}
		return right - left + 1;
	}

	@Test
	public void job8GameOverShowsScoreKeepsHigherAndRestarts() throws Exception {
		Game_Screen game = startGameFromHelp();
		game.no_of_coins = 3;
		Game_Over over = (Game_Over) waitFor(Game_Over.class);
		// A lower score must leave the stored 700 unchanged.
		assertEquals("highscore-700", new Game_Data().getRecord(2));
		Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
		int width = scoreWidth(paint(over));
		// The drawn number must be wider than two digits and no wider than three in this font,
		// which fits "300".
		assertTrue(width > font.stringWidth("00") && width <= font.stringWidth("300"));

		over.pointerPressed(158, 300);
		assertTrue(current() instanceof Game_Over);
		over.pointerPressed(159, 190);
		waitFor(Game_Screen.class);
		// The restarted game is expected to end again without any further tap.
		over = (Game_Over) waitFor(Game_Over.class);
		over.pointerPressed(106, 191);
		assertTrue(current() instanceof Game_Over);
		over.pointerPressed(142, 192);
		((Game_Menu) waitFor(Game_Menu.class)).pointerPressed(150, 30);
		assertEquals("700", ((Game_Score) waitFor(Game_Score.class)).score);
	}

	@Test
	public void job10FontDrawsEachSlotFromItsStripByAnchor() throws Exception {
		Game_Font.initFont();
		int black = rgb(Image.createImage("/strip_14.png"), 0, 0);
		int red = rgb(Image.createImage("/strip_14red.png"), 0, 0);
		assertTrue(black != red);
		Image img = Image.createImage(240, 320);
		Graphics g = img.getGraphics();
		// "AB" is 19 px wide and 14 high.
		Game_Font.drawString(g, "AB", 100, 50, Graphics.RIGHT | Graphics.BOTTOM, Game_Font.RED_FONT);
		// With RIGHT|BOTTOM, (100,50) is the bottom-right anchor, so the text spans x 81..99 and y
		// 36..49, 19 by 14, and the pixels just outside stay white.
		assertEquals(red, rgb(img, 81, 36));
		assertEquals(red, rgb(img, 99, 49));
		assertEquals(0xFFFFFF, rgb(img, 80, 36));
		assertEquals(0xFFFFFF, rgb(img, 100, 49));
		assertEquals(0xFFFFFF, rgb(img, 81, 35));
		Game_Font.drawString(g, "AB", 100, 150, Graphics.HCENTER | Graphics.VCENTER, Game_Font.BLACK_FONT);
		// With HCENTER|VCENTER the left edge is 100 - 19/2 = 91 by integer division and the top is
		// 150 - 14/2 = 143, so the far corner is (109,156).
		assertEquals(black, rgb(img, 91, 143));
		assertEquals(0xFFFFFF, rgb(img, 90, 143));
		assertEquals(0xFFFFFF, rgb(img, 91, 142));
		assertEquals(black, rgb(img, 109, 156));
		assertEquals(0xFFFFFF, rgb(img, 110, 156));
	}

	@Test
	public void job9ExitCommandEndsTheMidlet() throws Exception {
		// Runs last by name order because it ends the MIDlet that every other test needs.
		midlet.commandAction(new Command("Exit", Command.EXIT, 0), menu());
		// Exit is expected to set isEndInstanceRunning and make the emulator drop this MIDlet.
		assertTrue(TreasureOfSimba.isEndInstanceRunning);
		assertNotSame(midlet, MIDletBridge.getCurrentMIDlet());
	}
}
