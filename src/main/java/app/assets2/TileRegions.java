/*
 * Cuts the gems texture from ResourceLoader into board regions: single pieces, a cursor, a tile
 * and its mirror image, a splash area, and six cells stored in the frames array. loadRegions must
 * run after ResourceLoader.gems is set, and it replaces all fields on each call.
 */
package app.assets2;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class TileRegions {
	
	public static TextureRegion pieceA;
	public static TextureRegion pieceB;
	public static TextureRegion pieceC;
	public static TextureRegion pieceD;
	public static TextureRegion pieceE;
	public static TextureRegion pieceF;
	public static TextureRegion pieceG;
	public static TextureRegion pieceH;
	public static TextureRegion cursor;
	public static TextureRegion tile;
	public static TextureRegion tileInner;
	public static TextureRegion pieceI;
	public static TextureRegion[] frames;
	/**
	 * Cut into eight pieces by TileCutter.
	 */
	public static TextureRegion splashRegion;
	
	
	public static void loadRegions(){
		Texture texture = ResourceLoader.gems;
		pieceA = new TextureRegion(texture, 800, 0, 200, 200);
		pieceB = new TextureRegion(texture, 800, 300, 200, 200);
		pieceC = new TextureRegion(texture, 600, 300, 200, 200);
		pieceD = new TextureRegion(texture, 0, 0, 193, 200);
		pieceE = new TextureRegion(texture, 0, 300, 200, 200);
		pieceF = new TextureRegion(texture, 200, 300, 200, 200);
		pieceG = new TextureRegion(texture, 400, 300, 200, 200);
		pieceH = new TextureRegion(texture, 200, 0, 200, 200);
		cursor = new TextureRegion(texture, 0, 220, 16, 16);
		tile = new TextureRegion(texture, 570, 0, 200, 196);
		// The copy constructor makes a separate region over the same rectangle, so flipping it
		// horizontally leaves tile itself unflipped.
		tileInner = new TextureRegion(tile);
		tileInner.flip(true, false);
		pieceI = new TextureRegion(texture, 200, 710, 200, 200);
		splashRegion = new TextureRegion(texture, 420, 710, 300, 300);
		
		// The array length and the loop bound are both 6, so the second row of cells holds only
		// one entry.
		frames = new TextureRegion[6];
		
		// 198x198 cells, five per row starting at y = 500, inset by one pixel
		for(int i=0;i<6;i++){
			// For i = 4 this gives x 801, y 501. For i = 5 the index wraps to the next row at x 1,
			// y 701.
			frames[i] = new TextureRegion(ResourceLoader.gems, (i % 5) * 200 + 1, (i/5) * 200 + 500 + 1, 198, 198);
		}
	}
	

}
