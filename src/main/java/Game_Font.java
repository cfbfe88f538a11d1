/*
 * Draws text with a bitmap font kept as one horizontal strip image per colour, with the glyphs '!'
 * to '~' side by side. initFont must run first: it builds pos, the x offset of each glyph in the
 * strip, as a running sum of width, and it loads the black and red strips. drawString turns
 * alignment flags into an adjusted start point, and drawString1 walks the string. drawChar clips
 * to one glyph cell and draws the whole strip shifted, so only that glyph shows.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Game_Font {

	/*
	 * pixel widths of the characters from '!' to '~' in the font strip
	 * 
	 */
	static byte[] width = { 4, 6, 7, 8, 9, 10, 3, 4, 4, 6, 9, 3, 5, 3, 5, 8, 5,
			8, 8,  8, 8, 8, 8, 8, 8, 3, 3, 8, 8, 8, 9, 16,
			10, 9, 9, 9, 8, 8, 10, 9, 3, 8, 9, 8, 12, 9, 10,
			8, 10, 10, 8, 9, 9, 10, 13, 9, 9, 9, 5, 5, 5, 7, 9, 4, 8, 8, 7, 8,
			8, 6, 8, 8, 3, 5, 7, 3, 11, 8, 8, 8, 8, 6, 7, 6, 8, 8, 12, 7, 8, 6,
			6, 2, 6, 8 };

	static int font_ht = 14;
	static short pos[];
	static Image font_image[];

	static int SPACE_WIDTH = 4;
	static int TAB_WIDTH = 8;

	static int HCENTER = 1;

	static int RED_FONT = 1;
	static int BLACK_FONT = 0;

	public static void initFont() {
		// pos[0] stays 0, and each later entry adds the previous width. For example, pos[2] = 4 +
		// 6 = 10, the start of '#'.
		pos = new short[width.length];
		for (int i = 1; i < width.length; i++) {
			pos[i] = (short) (pos[i - 1] + width[i - 1]);
		}
		try {
			
			font_image = new Image[2];
			font_image[0] = Image.createImage("/strip_14.png");
			font_image[1] = Image.createImage("/strip_14red.png");
		} 
		catch (Exception e) {
			System.out.println("---1---");
			e.printStackTrace();
		}
	}

	static int getHeight() {
		return font_ht;
	}

	/**
	 * Printable characters index the table at ch - 33; for example, 'A' (65) gives width[32] = 10.
	 * Space and tab use fixed widths, and any other character counts as 0.
	 */
	static int charWidth(char ch) {
		if (ch > 32 && ch < 127)
			return width[ch - 33];
		else if (ch == 32)
			return SPACE_WIDTH;
		else if (ch == 9)// tab space
			return TAB_WIDTH;
		return 0;
	}

	static int stringWidth(String str)
	{
		int wd = 0;
		int len = str.length();

		for (int i = 0; i < len; i++)
		{
			wd += charWidth(str.charAt(i));
		}
		return wd;
	}

	static void drawString(Graphics g, String str, int x, int y, int align,
			int imgno) {
		int halign = 0;
		int valign = 0;
		// Only the first matching flag on each axis is used, checked in the order left, right,
		// centre. With no horizontal or vertical flag the point stays as given, the same as LEFT
		// or TOP.
		if ((align & (Graphics.LEFT)) != 0)
			halign = 1;
		else if ((align & (Graphics.RIGHT)) != 0)
			halign = 2;
		else if ((align & (Graphics.HCENTER)) != 0)
			halign = 3;

		if ((align & (Graphics.TOP)) != 0)
			valign = 1;
		else if ((align & (Graphics.BOTTOM)) != 0)
			valign = 2;
		else if ((align & (Graphics.VCENTER)) != 0)
			valign = 3;

		switch (halign) {
		case 2:
			x -= stringWidth(str);
			break;
		case 3:
			// Centring moves the start left by half the pixel width; a 30-pixel string drawn at x
			// = 120 starts at 105.
			x -= stringWidth(str) / 2;
			break;
		}
		switch (valign) {
		case 2:
			y -= getHeight();
			break;
		case 3:
			y -= getHeight() / 2;
			break;
		}
		drawString1(g, str, x, y, imgno);
	}


	public static void drawString1(Graphics g, String str, int x, int y,
			int imgno)
	{
		int curx = x, cury = y;
		int len = str.length();

		for (int i = 0; i < len; i++) {
			curx += drawChar(g, str.charAt(i), curx, cury, imgno);
		}
		// After the loop the clip is set to a fixed 0,0,240,320 rectangle, not to whatever clip
		// the caller had.
		g.setClip(0, 0, 240, 320);
	}

	static int drawChar(Graphics g, char ch, int x, int y, int imgno) {
		// characters outside the strip (space, tab, ...) only advance the cursor
		if (ch <= 32 || ch >= 127)
			return charWidth(ch);
		// The clip is one glyph wide and 14 pixels high. Drawing the strip at x - pos puts that
		// glyph's left edge exactly at x.
		g.setClip(x, y, width[ch - 33], getHeight());
		// imgno 1 picks the red strip, and every other value falls back to the black one.
		switch (imgno) {
		case 1:
			g.drawImage(font_image[1], x - pos[ch - 33], y,
					Graphics.TOP | Graphics.LEFT);
			break;
		default:
			g.drawImage(font_image[0], x - pos[ch - 33], y,
					Graphics.TOP | Graphics.LEFT);
			break;
		}
		return width[ch - 33];
	}

}
