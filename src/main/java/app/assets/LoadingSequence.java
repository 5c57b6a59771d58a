/*
 * Spreads startup loading over repeated calls to advance: each call from step 0 to 6 loads one
 * asset group and moves step on, so eight calls starting from 0 are needed before one returns
 * true, sets loaded and rewinds step to 0.
 */
package app.assets;

import app.assets2.ResourceLoader;

public class LoadingSequence {
	
	public static int step = 0;
	
	public static boolean loaded = false;
	
	public static boolean advance() {
		
		switch (step) {
		
		case 0: {
			
			// Cleared at the start of each pass so isLoaded reads false until that pass ends.
			loaded = false;
			
			// Init other resources.
			ResourceLoader.loadAll();
			
			step = 1;
			return false;
		}
		
		case 1: {
			
			// Init fonts.
			Fonts.load();
			step = 2;
			return false;
		}
		
		case 2: {
			
			// Init theme sound.
			SoundManager.loadTheme();
			step = 3;
			return false;
		}
		
		case 3: {
			
			// Init sound effects.
			SoundManager.loadSounds();
			step = 4;
			return false;
		}
		
		case 4: {
			
			// Init shaders.
			ShaderManager.load();
			step = 5;
			return false;
		}
		
		case 5: {
			
			// Init particles.
			ParticleManager.load();
			step = 6;
			return false;
		}
		
		case 6: {
			
			// Init tile splitter.
			TileCutter.load();
			step = 7;
			return false;
		}
		
		default: {
			
			loaded = true;
			step = 0;
			return true;
		}
		}
	}
	
	public static boolean isLoaded() {
		
		return loaded;
	}

}
