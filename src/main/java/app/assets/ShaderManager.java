/*
 * Compiles the game's shaders and holds them as public static fields for rendering code to use.
 * load builds the sprite batch's default program plus nine more from vertex and fragment file
 * pairs. dispose releases each non-null program and nulls its field, so a later load starts from
 * an empty set.
 */
package app.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;

public class ShaderManager {
	
	public static ShaderProgram defaultShader;
	
	public static ShaderProgram horizontalLightShader;
	
	public static ShaderProgram colorBonusShader;
	
	public static ShaderProgram splashBonusShader;
	
	public static ShaderProgram gemLightningShader;
	
	public static ShaderProgram horizontalBonusShader;
	
	public static ShaderProgram verticalBonusShader;
	
	public static ShaderProgram horizontalLightningShader;
	
	public static ShaderProgram verticalLightningShader;
	
	public static ShaderProgram horizontalAppearingShader;
	
	/**
	 * The null checks let this run before load or twice in a row; a throw from one program's
	 * dispose is printed and skips the fields after it.
	 */
	public static void dispose() {
		
		try {
			
			if (defaultShader != null) {
				
				defaultShader.dispose();
				defaultShader = null;
			}
			
			if (horizontalBonusShader != null) {
				
				horizontalBonusShader.dispose();
				horizontalBonusShader = null;
			}
			
			if (horizontalLightShader != null) {
				
				horizontalLightShader.dispose();
				horizontalLightShader = null;
			}
			
			if (verticalBonusShader != null) {
				
				verticalBonusShader.dispose();
				verticalBonusShader = null;
			}
			
			if (splashBonusShader != null) {
				
				splashBonusShader.dispose();
				splashBonusShader = null;
			}
			
			if (colorBonusShader != null) {
				
				colorBonusShader.dispose();
				colorBonusShader = null;
			}
			
			if (gemLightningShader != null) {
				
				gemLightningShader.dispose();
				gemLightningShader = null;
			}
			
			if (horizontalAppearingShader != null) {
				
				horizontalAppearingShader.dispose();
				horizontalAppearingShader = null;
			}
			
			if (horizontalLightningShader != null) {
				
				horizontalLightningShader.dispose();
				horizontalLightningShader = null;
			}
			
			if (verticalLightningShader != null) {
				
				verticalLightningShader.dispose();
				verticalLightningShader = null;
			}
		}
		catch (Exception ex) {
			
			ex.printStackTrace();
		}
	}
	
	/**
	 * Maps a base name to a file pair under shaders/: "GemLightning" reads
	 * shaders/GemLightning.vert and shaders/GemLightning.frag. ShaderProgram compiles in its
	 * constructor, and a failed compile shows in isCompiled and getLog rather than as an
	 * exception.
	 */
	private static ShaderProgram loadShader(String name) {
		
		FileHandle vertexShader = Gdx.files.internal("shaders/" + name + ".vert");
		FileHandle fragmentShader = Gdx.files.internal("shaders/" + name + ".frag");
		return new ShaderProgram(vertexShader, fragmentShader);
	}
	
	/**
	 * Needs the GL context's thread, since each program compiles on creation; LoadingSequence runs
	 * it from render. With pedantic off, setting a uniform or attribute a shader lacks is ignored
	 * instead of throwing.
	 */
	public static void load() {
		
		// Turn off strict checking.
		ShaderProgram.pedantic = false;
		
		// Load default shader.
		defaultShader = SpriteBatch.createDefaultShader();
		
		// Load custom shaders.
		horizontalBonusShader = loadShader("HorizontalBonus");
		horizontalLightShader = loadShader("HorizontalLight");
		verticalBonusShader = loadShader("VerticalBonus");
		splashBonusShader = loadShader("SplashBonus");
		colorBonusShader = loadShader("ColorBonus");
		gemLightningShader = loadShader("GemLightning");
		horizontalAppearingShader = loadShader("HorizontalAppearing");
		horizontalLightningShader = loadShader("HorizontalLightning");
		verticalLightningShader = loadShader("VerticalLightning");
	}

}
