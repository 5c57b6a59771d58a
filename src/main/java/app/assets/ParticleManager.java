package app.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;

public class ParticleManager {
	
	/**
	 * Template effects; copies are made from splashEffect so each user gets its own instance.
	 */
	private static ParticleEffect gemEffect;
	
	private static ParticleEffect splashEffect;
	
	/**
	 * A null gemEffect throws before splashEffect is disposed; the error is only printed.
	 */
	public static void dispose() {
		
		try {
			
			gemEffect.a();
			gemEffect = null;
				
			splashEffect.a();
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
		gemEffect.i(Gdx.e.b("particles/Gem.pt"), Gdx.e.b("particles/"));
				
		splashEffect = new ParticleEffect();
		splashEffect.i(Gdx.e.b("particles/Splash.pt"), Gdx.e.b("particles/"));
	}
}
