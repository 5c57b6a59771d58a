/*
 * Cuts two sprite sheets into named regions: loadRegions reads the collectionsA and collectionsB
 * textures from ResourceLoader and stores twelve TextureRegion objects in public static fields for
 * drawing code. Those textures must already be assigned. ResourceLoader.loadAll guarantees this by
 * calling loadRegions after loading them.
 */
package app.assets2;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class GemRegions {

	public static TextureRegion gemA;
	public static TextureRegion gemB;
	public static TextureRegion gemC;
	public static TextureRegion gemD;
	public static TextureRegion gemE;
	public static TextureRegion gemF;
	public static TextureRegion gemG;
	public static TextureRegion gemH;
	public static TextureRegion gemI;
	public static TextureRegion jewelA;
	public static TextureRegion jewelB;
	public static TextureRegion jewelC;
	
	
	public static void loadRegions(){
		
		Texture collectionsA = ResourceLoader.collectionsA;
		// Arguments are x, y, width and height in pixels from the sheet's top-left corner, so gemA
		// spans x 0 to 332 and y 0 to 318.
		gemA = new TextureRegion(collectionsA, 0, 0, 333, 319);
		gemB = new TextureRegion(collectionsA, 340, 0, 333, 277);
		gemC = new TextureRegion(collectionsA, 700, 0, 305, 333);
		gemD = new TextureRegion(collectionsA, 0, 330, 333, 317);
		gemE = new TextureRegion(collectionsA, 365, 320, 311, 333);
		gemF = new TextureRegion(collectionsA, 675, 335, 324, 333);
		gemG = new TextureRegion(collectionsA, 0, 680, 333, 309);
		gemH = new TextureRegion(collectionsA, 350, 670, 307, 333);
		gemI = new TextureRegion(collectionsA, 700, 675, 268, 333);
		
		Texture collectionsB = ResourceLoader.collectionsB;
		jewelA = new TextureRegion(collectionsB, 0, 0, 300, 289);
		jewelB = new TextureRegion(collectionsB, 340, 0, 300, 299);
		jewelC = new TextureRegion(collectionsB, 680, 0, 300, 317);
	}

}
