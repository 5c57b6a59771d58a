package app.assets2;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Named regions cut from the three interface atlases. Every field stays null until loadRegions
 * runs, and each region points into a texture owned by ResourceLoader, so the regions must be
 * rebuilt whenever those textures are reloaded.
 */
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
	public static TextureRegion slotF;
	public static TextureRegion slotG;
	public static TextureRegion strip;
	public static TextureRegion frame;
	public static TextureRegion bigFrame;
	public static TextureRegion slotH;
	public static TextureRegion slotI;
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
	 * Each call takes x, y, width and height in texture pixels, with y measured down from the top
	 * edge. For example, portraitB covers columns 240 to 439 and rows 0 to 199. Regions share the
	 * texture's pixels and do not copy them.
	 */
	public static void loadRegions(){
		// The static field is read at call time. ResourceLoader.loadAll must have assigned it
		// first, or every region below is built on a null texture.
		Texture texture = ResourceLoader.interfaceAA;
		smallIcon = new TextureRegion(texture, 2, 102, 28, 28);
		portraitA = new TextureRegion(texture, 40, 0, 200, 200);
		portraitB = new TextureRegion (texture, 240, 0, 200, 200);
		banner = new TextureRegion(texture, 520, 0, 500, 110);
		panel = new TextureRegion(texture, 520, 115, 500, 166);
		portraitC = new TextureRegion(texture, 200, 200, 200, 200);
		portraitD = new TextureRegion(texture, 0, 400, 200, 200);
		portraitE = new TextureRegion(texture, 0, 200, 200, 200);
		portraitF = new TextureRegion(texture, 200, 400, 200, 200);
		tallPanel = new TextureRegion(texture, 500, 290, 400, 520);
		iconA = new TextureRegion(texture, 0, 600, 137, 137);
		iconB = new TextureRegion(texture, 140, 600, 137, 137);
		// iconC starts two pixels further in than its row neighbours and is 133 pixels square,
		// against 137 for iconA and iconB.
		iconC = new TextureRegion(texture, 280, 602, 133, 133);
		cardA = new TextureRegion(texture, 0, 750, 122, 200);
		cardB = new TextureRegion(texture, 125, 750, 122, 200);
		cardC = new TextureRegion(texture, 250, 750, 200, 200);
		// cardD and wideCard start at y = 820, just below tallPanel, which ends at 290 + 520 =
		// 810.
		cardD = new TextureRegion(texture, 470, 820, 193, 200);
		wideCard = new TextureRegion(texture, 700, 820, 308, 200);
		
		// slotA and slotB share one 157x159 size and are stacked at y = 0 and y = 160.
		Texture texture2 = ResourceLoader.interfaceBB;
		buttonBase = new TextureRegion(texture2, 0, 0, 200, 200);
		slotA = new TextureRegion(texture2, 200, 0, 157, 159);
		slotB = new TextureRegion(texture2, 200, 160, 157, 159);
		wideBar = new TextureRegion(texture2, 360, 0, 300, 140);
		barWide = new TextureRegion(texture2, 360, 160, 400, 117);
		smallBar = new TextureRegion(texture2, 670, 0, 200, 122);
		midPanel = new TextureRegion(texture2, 200, 320, 400, 168);
		thinBar = new TextureRegion(texture2, 0, 900, 400, 57);
		verticalBar = new TextureRegion(texture2, 965, 0, 57, 400);
		leftCard = new TextureRegion(texture2, 0, 200, 189, 200);
		leftCardLow = new TextureRegion(texture2, 0, 401, 189, 200);
		emblem = new TextureRegion(texture2, 780, 130, 170, 171);
		plateA = new TextureRegion(texture2, 620, 320, 200, 106);
		plateB = new TextureRegion(texture2, 620, 430, 200, 99);
		sliderBar = new TextureRegion(texture2, 200, 500, 250, 65);
		tileA = new TextureRegion(texture2, 0, 600, 200, 200);
		tileB = new TextureRegion(texture2, 200, 600, 200, 200);
		tileC = new TextureRegion(texture2, 400, 600, 200, 200);
		tileD = new TextureRegion(texture2, 600, 600, 200, 200);
		tileE = new TextureRegion(texture2, 500, 820, 197, 200);
		tileF = new TextureRegion(texture2, 800, 800, 200, 200);
		
		// This third atlas must also be loaded before this point.
		Texture texture3 = ResourceLoader.interfaceCC;
		mainPanel = new TextureRegion(texture3, 0, 0, 300, 271);
		slotC = new TextureRegion(texture3, 300, 0, 200, 200);
		slotD = new TextureRegion(texture3, 500, 0, 200, 200);
		slotE = new TextureRegion(texture3, 700, 0, 200, 200);
		slotF = new TextureRegion(texture3, 300, 200, 200, 200);
		slotG = new TextureRegion(texture3, 500, 200, 200, 200);
		slotH = new TextureRegion(texture3, 700, 200, 200, 200);
		slotI = new TextureRegion(texture3, 700, 400, 200, 200);
		strip = new TextureRegion(texture3, 0, 310, 250, 90);
		frame = new TextureRegion(texture3, 0, 400, 300, 121);
		bigFrame = new TextureRegion(texture3, 0, 530, 400, 194);
		chip = new TextureRegion(texture3, 470, 410, 200, 200);
		footer = new TextureRegion(texture3, 0, 750, 200, 125);
		badge = new TextureRegion(texture3, 210, 770, 100, 92);
		levelBackground = new TextureRegion(texture3, 880, 630, 140, 140);
		lockedBackground = new TextureRegion(texture3, 480, 630, 140, 140);
		star = new TextureRegion(texture3, 630, 630, 64, 64);
		timerIcon = new TextureRegion(texture3, 704, 630, 64, 64);
		wobble = new TextureRegion(texture3, 780, 630, 100, 100);
		goldPack1Icon = new TextureRegion(texture3, 330, 780, 120, 120);
		goldPack3Icon = new TextureRegion(texture3, 460, 780, 120, 120);
		goldPack5Icon = new TextureRegion(texture3, 590, 780, 120, 120);
		cooldownBackground = new TextureRegion(texture3, 720, 780, 200, 100);
		rewardBackground = new TextureRegion(texture3, 330, 910, 300, 100);
		rewardEmptyBackground = new TextureRegion(texture3, 640, 910, 300, 100);
		buttonTexture = new TextureRegion(texture3, 905, 360, 115, 60);
		panelTexture = new TextureRegion(texture3, 905, 430, 115, 60);
		bonusHammer = new TextureRegion(texture3, 905, 0, 110, 110);
		bonusSwap = new TextureRegion(texture3, 905, 120, 110, 110);
		bonusRadius = new TextureRegion(texture3, 905, 240, 110, 110);
	}
	
}
