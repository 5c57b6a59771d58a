package app.assets;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

import app.screen.ScreenMetrics;

/**
 * The game's fonts, made from libGDX's bundled font and scaled to the screen width.
 */
public class Fonts {
	
	public static BitmapFont font;
	public static BitmapFont mainFont;
	public static BitmapFont bodyFont;
	public static BitmapFont labelFont;
	public static BitmapFont smallFont;
	public static BitmapFont largeFont;
	public static BitmapFont titleFont;
	public static BitmapFont levelFont;
	public static BitmapFont smallLevelFont;
	
	/**
	 * size is the text height as a share of the screen width; the bundled font is 15 pixels high.
	 */
	private static BitmapFont create(float size) {
		
		BitmapFont bitmapFont = new BitmapFont();
		// Example: on a 1080-wide screen, size 0.045 gives scale 1080 * 0.045 / 15 = 3.24, about
		// 49 pixels high.
		bitmapFont.getData().setScale(ScreenMetrics.width * size / 15.0f);
		return bitmapFont;
	}
	
	public static void load() {
		
		// Each call makes its own font, so fonts of equal size are each disposed.
		font = create(0.045f);
		mainFont = create(0.045f);
		bodyFont = create(0.055f);
		labelFont = create(0.035f);
		smallFont = create(0.035f);
		largeFont = create(0.065f);
		titleFont = create(0.07f);
		levelFont = create(0.05f);
		smallLevelFont = create(0.04f);
	}
	
	public static void dispose() {
		
		// One try covers all: a failure, such as a null font, stops the disposal of the fonts
		// after it.
		try {
			font.dispose();
			mainFont.dispose();
			bodyFont.dispose();
			labelFont.dispose();
			smallFont.dispose();
			largeFont.dispose();
			titleFont.dispose();
			levelFont.dispose();
			smallLevelFont.dispose();
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
