package app.assets;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.TextureData;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.ArrayList;

import app.resources.TileAtlas;

/**
 * Cuts the splash region into eight triangular textures used as separate pieces.
 */
public class TileCutter {
	
	public static ArrayList<Texture> cutTextures = null;
	
	public static void dispose() {
		
		if (cutTextures != null) {
			
			for (int i = 0; i < cutTextures.size(); i++) {
				
				try {
					
					cutTextures.get(i).a();
				}
				catch (Exception ex) {
					
					ex.printStackTrace();
				}
			}
		}
		
		cutTextures = null;
	}
	
	public static void load() {
		
		cutTextures = splitRegion(TileAtlas.splashRegion);
	}
	
	private static ArrayList<Texture> splitRegion(TextureRegion region) {
		
		System.out.println("Initialize cuts");
		TextureData data = region.f().Q();
		if (!data.d()) data.prepare();
		Pixmap texturePixMap = data.h();
        Pixmap[] pixMaps = new Pixmap[8];
        
        for (int i = 0; i < 8; i++) {
        	
        	pixMaps[i] = new Pixmap(region.c(), region.b(), Pixmap.Format.RGBA8888);
        	// Fill pixels with transparent color
        	pixMaps[i].N(0, 0, 0, 0.0f);
        	pixMaps[i].m();
        }
       
        for (int x = region.d(); x < region.d() + region.c(); x++) {
        	
        	for (int y = region.e(); y < region.e() + region.b(); y++) {
        		
                int pixel = texturePixMap.J(x, y);
                
                int localX = x - region.d();
    			int localY = y - region.e();
                
    			int pixMapIndex = 0;
    			
    			// Which quarter?
    			if (localX >= region.c() / 2) {
        			
    				pixMapIndex = 2;
    			}
    			if (localY >= region.b() / 2) {
        			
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
    			if (localX >= localY && localX >= region.b() - localY) {
    				
    			}
    			else {
    				
    				pixMapIndex++;
    			}
    			
                pixMaps[pixMapIndex].O(pixel);
                pixMaps[pixMapIndex].d(localX, localY);
            }
        }
        
        ArrayList<Texture> regionTextures = new ArrayList<Texture>();
        
        for (int i = 0; i < 8; i++) {
        	
        	regionTextures.add(new Texture(pixMaps[i]));
        }
        
        // The source pixmap is disposed once all pixels are copied; the eight textures keep the
        // cut data.
        texturePixMap.a();
        
        return regionTextures;
	}

}
