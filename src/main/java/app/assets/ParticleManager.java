/*
 * Loads the gem and splash particle effects from internal files; load must run before
 * copySplashEffect, which gives each caller its own effect built from the loaded splash effect.
 */
package app.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;

public class ParticleManager {
	
	private static ParticleEffect gemEffect;
	
	private static ParticleEffect splashEffect;
	
	public static void dispose() {
		
		try {
			
			gemEffect.dispose();
			gemEffect = null;
				
			splashEffect.dispose();
			splashEffect = null;
		}
		catch (Exception ex) {
			
			ex.printStackTrace();
		}
	}
	
	public static ParticleEffect copySplashEffect() {
		
		return new ParticleEffect(splashEffect);
	}
	
	public static void load() {
		
		gemEffect = new ParticleEffect();
		// The second path is the folder the effect's images are read from.
		gemEffect.load(Gdx.files.internal("particles/Gem.pt"), Gdx.files.internal("particles/"));
				
		splashEffect = new ParticleEffect();
		splashEffect.load(Gdx.files.internal("particles/Splash.pt"), Gdx.files.internal("particles/"));
	}
}
