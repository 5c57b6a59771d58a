/*
 * Slices the three interface sheets loaded by ResourceLoader into named TextureRegion fields for
 * panels, buttons, icons and cards. loadRegions reads interfaceAA, interfaceBB and interfaceCC
 * from ResourceLoader when it runs, so it has to be called after those textures are assigned.
 * ResourceLoader.loadRegions does this at the end of loadAll. A region only records a rectangle on
 * a shared texture, so no pixels are copied and each region depends on its sheet staying loaded.
 */
package app.assets2;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class Textures {

	public static TextureRegion leftCard;
	public static TextureRegion leftCardLow;
	public static TextureRegion midPanel;
	public static TextureRegion emblem;
	public static TextureRegion plateA;
	public static TextureRegion plateB;
	public static TextureRegion sliderBar;
	public static TextureRegion tileA;
	public static TextureRegion tileB;
	public static TextureRegion tileC;
	public static TextureRegion tileD;
	public static TextureRegion tileE;
	public static TextureRegion tileF;
	public static TextureRegion mainPanel;
	public static TextureRegion slotC;
	public static TextureRegion slotD;
	public static TextureRegion slotE;
	public static TextureRegion musicOn;
	public static TextureRegion musicOff;
	public static TextureRegion strip;
	public static TextureRegion frame;
	public static TextureRegion bigFrame;
	public static TextureRegion soundOn;
	public static TextureRegion soundOff;
	public static TextureRegion chip;
	public static TextureRegion footer;
	public static TextureRegion smallIcon;
	public static TextureRegion badge;
	public static TextureRegion portraitA;
	public static TextureRegion portraitB;
	public static TextureRegion banner;
	public static TextureRegion panel;
	public static TextureRegion portraitD;
	public static TextureRegion portraitE;
	public static TextureRegion portraitC;
	public static TextureRegion portraitF;
	public static TextureRegion tallPanel;
	public static TextureRegion iconA;
	public static TextureRegion iconB;
	public static TextureRegion iconC;
	public static TextureRegion cardA;
	public static TextureRegion cardB;
	public static TextureRegion cardC;
	public static TextureRegion cardD;
	public static TextureRegion wideCard;
	public static TextureRegion buttonBase;
	public static TextureRegion slotA;
	public static TextureRegion wideBar;
	public static TextureRegion slotB;
	public static TextureRegion barWide;
	public static TextureRegion smallBar;
	public static TextureRegion thinBar;
	public static TextureRegion verticalBar;
	public static TextureRegion levelBackground;
	public static TextureRegion lockedBackground;
	public static TextureRegion star;
	public static TextureRegion timerIcon;
	public static TextureRegion wobble;
	public static TextureRegion goldPack1Icon;
	public static TextureRegion goldPack3Icon;
	public static TextureRegion goldPack5Icon;
	public static TextureRegion cooldownBackground;
	public static TextureRegion rewardBackground;
	public static TextureRegion rewardEmptyBackground;
	public static TextureRegion buttonTexture;
	public static TextureRegion panelTexture;
	public static TextureRegion bonusHammer;
	public static TextureRegion bonusSwap;
	public static TextureRegion bonusRadius;

	/**
	 * Every call builds new region objects for all fields and replaces the earlier ones, so the
	 * method can run again after the sheets are reloaded.
	 */
	public static void loadRegions(){
		Texture interfaceAA = ResourceLoader.interfaceAA;
		// Arguments are x, y, width and height in pixels from the top-left, so smallIcon covers x
		// 2 to 29 and y 102 to 129.
		smallIcon = new TextureRegion(interfaceAA, 2, 102, 28, 28);
		// portraitA and portraitB sit side by side in 200-pixel cells: x 40 plus 200 gives
		// portraitB's x of 240.
		portraitA = new TextureRegion(interfaceAA, 40, 0, 200, 200);
		portraitB = new TextureRegion (interfaceAA, 240, 0, 200, 200);
		banner = new TextureRegion(interfaceAA, 520, 0, 500, 110);
		panel = new TextureRegion(interfaceAA, 520, 115, 500, 166);
		// The remaining portraits fill a 2 by 2 block of 200-pixel cells: E at (0,200), C at
		// (200,200), D at (0,400) and F at (200,400). Field order is therefore not grid order.
		portraitC = new TextureRegion(interfaceAA, 200, 200, 200, 200);
		portraitD = new TextureRegion(interfaceAA, 0, 400, 200, 200);
		portraitE = new TextureRegion(interfaceAA, 0, 200, 200, 200);
		portraitF = new TextureRegion(interfaceAA, 200, 400, 200, 200);
		tallPanel = new TextureRegion(interfaceAA, 500, 290, 400, 520);
		// Icons step 140 pixels along y 600. iconC is smaller, 133 square, and starts two rows
		// lower at y 602.
		iconA = new TextureRegion(interfaceAA, 0, 600, 137, 137);
		iconB = new TextureRegion(interfaceAA, 140, 600, 137, 137);
		iconC = new TextureRegion(interfaceAA, 280, 602, 133, 133);
		cardA = new TextureRegion(interfaceAA, 0, 750, 122, 200);
		cardB = new TextureRegion(interfaceAA, 125, 750, 122, 200);
		cardC = new TextureRegion(interfaceAA, 250, 750, 200, 200);
		cardD = new TextureRegion(interfaceAA, 470, 820, 193, 200);
		wideCard = new TextureRegion(interfaceAA, 700, 820, 308, 200);
		
		Texture interfaceBB = ResourceLoader.interfaceBB;
		buttonBase = new TextureRegion(interfaceBB, 0, 0, 200, 200);
		slotA = new TextureRegion(interfaceBB, 200, 0, 157, 159);
		slotB = new TextureRegion(interfaceBB, 200, 160, 157, 159);
		wideBar = new TextureRegion(interfaceBB, 360, 0, 300, 140);
		barWide = new TextureRegion(interfaceBB, 360, 160, 400, 117);
		smallBar = new TextureRegion(interfaceBB, 670, 0, 200, 122);
		midPanel = new TextureRegion(interfaceBB, 200, 320, 400, 168);
		// thinBar (400 by 57) and verticalBar (57 by 400) have the same size turned a quarter.
		// verticalBar spans x 965 to 1021.
		thinBar = new TextureRegion(interfaceBB, 0, 900, 400, 57);
		verticalBar = new TextureRegion(interfaceBB, 965, 0, 57, 400);
		leftCard = new TextureRegion(interfaceBB, 0, 200, 189, 200);
		// leftCardLow starts at y 401, just under leftCard's last row 399, and has the same 189 by
		// 200 size.
		leftCardLow = new TextureRegion(interfaceBB, 0, 401, 189, 200);
		emblem = new TextureRegion(interfaceBB, 780, 130, 170, 171);
		plateA = new TextureRegion(interfaceBB, 620, 320, 200, 106);
		plateB = new TextureRegion(interfaceBB, 620, 430, 200, 99);
		sliderBar = new TextureRegion(interfaceBB, 200, 500, 250, 65);
		// tileA to tileD form a row at y 600 stepping 200 in x, so tileD covers x 600 to 799.
		// tileE and tileF sit lower at their own offsets.
		tileA = new TextureRegion(interfaceBB, 0, 600, 200, 200);
		tileB = new TextureRegion(interfaceBB, 200, 600, 200, 200);
		tileC = new TextureRegion(interfaceBB, 400, 600, 200, 200);
		tileD = new TextureRegion(interfaceBB, 600, 600, 200, 200);
		tileE = new TextureRegion(interfaceBB, 500, 820, 197, 200);
		tileF = new TextureRegion(interfaceBB, 800, 800, 200, 200);
		
		Texture interfaceCC = ResourceLoader.interfaceCC;
		// mainPanel takes the top-left 300 by 271 area. slotC to slotE follow as 200-pixel cells
		// starting at x 300.
		mainPanel = new TextureRegion(interfaceCC, 0, 0, 300, 271);
		slotC = new TextureRegion(interfaceCC, 300, 0, 200, 200);
		slotD = new TextureRegion(interfaceCC, 500, 0, 200, 200);
		slotE = new TextureRegion(interfaceCC, 700, 0, 200, 200);
		// The audio toggles reuse that grid: musicOn, musicOff and soundOn share row y 200, and
		// soundOff sits directly under soundOn at y 400.
		musicOn = new TextureRegion(interfaceCC, 300, 200, 200, 200);
		musicOff = new TextureRegion(interfaceCC, 500, 200, 200, 200);
		soundOn = new TextureRegion(interfaceCC, 700, 200, 200, 200);
		soundOff = new TextureRegion(interfaceCC, 700, 400, 200, 200);
		strip = new TextureRegion(interfaceCC, 0, 310, 250, 90);
		frame = new TextureRegion(interfaceCC, 0, 400, 300, 121);
		bigFrame = new TextureRegion(interfaceCC, 0, 530, 400, 194);
		chip = new TextureRegion(interfaceCC, 470, 410, 200, 200);
		footer = new TextureRegion(interfaceCC, 0, 750, 200, 125);
		badge = new TextureRegion(interfaceCC, 210, 770, 100, 92);
		// Row y 630 holds lockedBackground, star, timerIcon, wobble and levelBackground at x 480,
		// 630, 704, 780 and 880.
		levelBackground = new TextureRegion(interfaceCC, 880, 630, 140, 140);
		lockedBackground = new TextureRegion(interfaceCC, 480, 630, 140, 140);
		star = new TextureRegion(interfaceCC, 630, 630, 64, 64);
		timerIcon = new TextureRegion(interfaceCC, 704, 630, 64, 64);
		wobble = new TextureRegion(interfaceCC, 780, 630, 100, 100);
		// Gold pack icons are 120 square with a 130 step, so pack 3 starts at 330 plus 130, x 460.
		goldPack1Icon = new TextureRegion(interfaceCC, 330, 780, 120, 120);
		goldPack3Icon = new TextureRegion(interfaceCC, 460, 780, 120, 120);
		goldPack5Icon = new TextureRegion(interfaceCC, 590, 780, 120, 120);
		cooldownBackground = new TextureRegion(interfaceCC, 720, 780, 200, 100);
		rewardBackground = new TextureRegion(interfaceCC, 330, 910, 300, 100);
		rewardEmptyBackground = new TextureRegion(interfaceCC, 640, 910, 300, 100);
		// buttonTexture and panelTexture are 115 by 60 strips stacked at x 905, below the bonus
		// column that ends at y 349.
		buttonTexture = new TextureRegion(interfaceCC, 905, 360, 115, 60);
		panelTexture = new TextureRegion(interfaceCC, 905, 430, 115, 60);
		// Bonus icons form a column at x 905, each 110 high with a 120 step, leaving 10 pixels
		// between them: hammer at y 0, swap at 120, radius at 240.
		bonusHammer = new TextureRegion(interfaceCC, 905, 0, 110, 110);
		bonusSwap = new TextureRegion(interfaceCC, 905, 120, 110, 110);
		bonusRadius = new TextureRegion(interfaceCC, 905, 240, 110, 110);
	}
	
}
