/*
 * Splits the splash tile region into eight textures, one for each triangular eighth of the tile.
 * load reads the pixels of the region's texture and copies each one into one of eight transparent
 * pixmaps the size of the whole region, then uploads them as textures held in cutTextures; dispose
 * frees them.
 */
package app.assets;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.TextureData;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.ArrayList;

import app.assets2.TileRegions;

public class TileCutter {
	
	/**
	 * Holds the eight pieces in index order 0 to 7 after load; null before load and after dispose.
	 */
	public static ArrayList<Texture> cutTextures = null;
	
	/**
	 * Each texture is disposed in its own try, so one failure does not stop the rest.
	 */
	public static void dispose() {
		
		if (cutTextures != null) {
			
			for (int i = 0; i < cutTextures.size(); i++) {
				
				try {
					
					cutTextures.get(i).dispose();
				}
				catch (Exception ex) {
					
					ex.printStackTrace();
				}
			}
		}
		
		cutTextures = null;
	}
	
	public static void load() {
		
		cutTextures = splitRegion(TileRegions.splashRegion);
	}
	
	/**
	 * Each piece keeps its pixels at their local position in a region-sized image, so drawing all
	 * eight at one origin rebuilds the original tile.
	 */
	private static ArrayList<Texture> splitRegion(TextureRegion region) {
		
		System.out.println("Initialize cuts");
		TextureData data = region.getTexture().getTextureData();
		// The texture data has to be prepared before consumePixmap can return its pixels.
		if (!data.isPrepared()) data.prepare();
		Pixmap texturePixMap = data.consumePixmap();
        Pixmap[] pixMaps = new Pixmap[8];
        
        for (int i = 0; i < 8; i++) {
        	
        	pixMaps[i] = new Pixmap(region.getRegionWidth(), region.getRegionHeight(), Pixmap.Format.RGBA8888);
        	// Fill pixels with transparent color
        	pixMaps[i].setColor(0, 0, 0, 0.0f);
        	pixMaps[i].fill();
        }
       
        for (int x = region.getRegionX(); x < region.getRegionX() + region.getRegionWidth(); x++) {
        	
        	for (int y = region.getRegionY(); y < region.getRegionY() + region.getRegionHeight(); y++) {
        		
                int pixel = texturePixMap.getPixel(x, y);
                
                int localX = x - region.getRegionX();
    			int localY = y - region.getRegionY();
                
    			// The quarter sets a base index: top-left 0, top-right 2, bottom-left 4,
    			// bottom-right 6, with pixmap y growing downward. In a 64x64 region, local (40,
    			// 10) is right of 32 and above 32, so the base is 2.
    			int pixMapIndex = 0;
    			
    			// Which quarter?
    			if (localX >= region.getRegionWidth() / 2) {
        			
    				pixMapIndex = 2;
    			}
    			if (localY >= region.getRegionHeight() / 2) {
        			
    				switch (pixMapIndex) {
    				
        				case 0: {
        					
        					pixMapIndex = 4;
        					break;
        				}
        				
        				default: {
        					
        					pixMapIndex = 6;
        					break;
        				}
    				}
    			}
    			
    			// Which eighth?
    			if ((localX >= localY) == (localX >= region.getRegionHeight() - localY)) {
    				
    			}
    			else {
    				
    				// The two diagonal tests split each quarter in two, adding 1 when they
    				// disagree. For (40, 10) in 64x64, 40 >= 10 is true and 40 >= 54 is false, so
    				// the index becomes 3.
    				pixMapIndex++;
    			}
    			
                pixMaps[pixMapIndex].setColor(pixel);
                pixMaps[pixMapIndex].drawPixel(localX, localY);
            }
        }
        
        ArrayList<Texture> regionTextures = new ArrayList<Texture>();
        
        for (int i = 0; i < 8; i++) {
        	
        	// The Texture constructor uploads the pixels, so the pixmap can be disposed right
        	// after.
        	regionTextures.add(new Texture(pixMaps[i]));
        	pixMaps[i].dispose();
        }
        
        // The source pixmap is disposed once all pixels are copied, each piece's pixmap once it is
        // uploaded; the eight textures keep the cut data.
        texturePixMap.dispose();
        
        return regionTextures;
	}

}
