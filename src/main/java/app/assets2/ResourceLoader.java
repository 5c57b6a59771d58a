/*
 * Holds every texture as a public static field. loadAll reads each image from the internal
 * graphics folder and then has TileRegions, Textures and GemRegions cut their regions from those
 * fields. disposeAll and disposeLogo release the textures and null the fields. Regions built
 * earlier still point at the old Texture objects, so a reload has to go through loadAll again.
 */
package app.assets2;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;

public class ResourceLoader {

	public static Texture interfaceAA;
	public static Texture interfaceBB;
	public static Texture gems;
	public static Texture background;
	public static Texture displacement;
	public static Texture logo;
	public static Texture interfaceCC;
	public static Texture collectionsA;
	public static Texture collectionsB;
	
	
	public static void disposeAll() {
		disposeLogo();
		// One try block covers every dispose, so an exception from one skips the rest of the
		// block. It is printed, and the fields below are nulled anyway.
		try {
		if(background!=null){
			background.dispose();
		}
		if(collectionsA!=null){
			collectionsA.dispose();
		}
		if(collectionsB!=null){
			collectionsB.dispose();
		}
		if(displacement!=null){
			displacement.dispose();
		}
		if(gems!=null){
			gems.dispose();
		}
		if(interfaceAA!=null){
			interfaceAA.dispose();
		}
		if(interfaceBB!=null){
			interfaceBB.dispose();
		}
		if(interfaceCC!=null){
			interfaceCC.dispose();
		}
		}catch(Exception e){
			e.printStackTrace();
		}
		
		background = null;
		collectionsA = null;
		collectionsB = null;
		displacement = null;
		interfaceAA = null;
		interfaceBB = null;
		gems = null;
		interfaceCC = null;	
	}

	public static void disposeLogo(){
		try {
			if(logo != null) logo.dispose();
		} catch (Exception e) {
			e.printStackTrace();
		}
		logo = null;
	}
	
	
	
	public static void loadRegions(){
		TileRegions.loadRegions();
		Textures.loadRegions();
		GemRegions.loadRegions();
	}
	
	private static Texture loadTexture(String relPath, boolean linear){
        Texture texture = new Texture(
        		Gdx.files.internal("graphics/" + relPath)
        		);
        // The flag picks only the magnification filter. Minification is always Linear for these
        // textures.
        Texture.TextureFilter textureFilter = (linear) ?
                Texture.TextureFilter.Linear :
                Texture.TextureFilter.Nearest;
        texture.setFilter(
                Texture.TextureFilter.Linear,
                textureFilter
        );
        return  texture;
    }
	

	private static Texture loadMipmapTexture(String relPath, boolean linear){
		Texture texture = new Texture(
				Gdx.files.internal("graphics/" + relPath), true
		);
		Texture.TextureFilter textureFilter = (linear) ?
				Texture.TextureFilter.Linear :
				Texture.TextureFilter.Nearest;
		texture.setFilter(
				Texture.TextureFilter.MipMapLinearNearest,
				textureFilter
		);
		return  texture;
	}
	
	
	public static void loadAll(){

			interfaceAA = loadMipmapTexture("InterfaceAA.png", true);	
			interfaceBB = loadTexture("InterfaceBB.png", true);
			interfaceCC = loadTexture("InterfaceCC.png",true);
			collectionsA = loadTexture("CollectionsA.png",true);
			collectionsB = loadTexture("CollectionsB.png",true);
			gems = loadMipmapTexture("Gems.png", false);
			background = loadTexture("Background.jpg", false);
			displacement = loadTexture("Displacement.jpg",true);
			logo = loadTexture("Logo.jpg",true);
			// Must stay after the assignments above, because each loadRegions reads these static
			// fields at call time.
			loadRegions();
	}
	
}
