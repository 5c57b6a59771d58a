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
	 * Each shader is null-checked, so this is safe to call before load or twice; fields are
	 * cleared after disposal.
	 */
	public static void dispose() {
		
		try {
			
			if (defaultShader != null) {
				
				defaultShader.a();
				defaultShader = null;
			}
			
			if (horizontalBonusShader != null) {
				
				horizontalBonusShader.a();
				horizontalBonusShader = null;
			}
			
			if (horizontalLightShader != null) {
				
				horizontalLightShader.a();
				horizontalLightShader = null;
			}
			
			if (verticalBonusShader != null) {
				
				verticalBonusShader.a();
				verticalBonusShader = null;
			}
			
			if (splashBonusShader != null) {
				
				splashBonusShader.a();
				splashBonusShader = null;
			}
			
			if (colorBonusShader != null) {
				
				colorBonusShader.a();
				colorBonusShader = null;
			}
			
			if (gemLightningShader != null) {
				
				gemLightningShader.a();
				gemLightningShader = null;
			}
			
			if (horizontalAppearingShader != null) {
				
				horizontalAppearingShader.a();
				horizontalAppearingShader = null;
			}
			
			if (horizontalLightningShader != null) {
				
				horizontalLightningShader.a();
				horizontalLightningShader = null;
			}
			
			if (verticalLightningShader != null) {
				
				verticalLightningShader.a();
				verticalLightningShader = null;
			}
		}
		catch (Exception ex) {
			
			ex.printStackTrace();
		}
	}
	
	/**
	 * Expects a vertex and fragment pair with the same base name under shaders/.
	 */
	private static ShaderProgram loadShader(String name) {
		
		FileHandle vertexShader = Gdx.e.b("shaders/" + name + ".vert");
		FileHandle fragmentShader = Gdx.e.b("shaders/" + name + ".frag");
		return new ShaderProgram(vertexShader, fragmentShader);
	}
	
	/**
	 * Strict checking is off, so shader uniforms set by name but unused in the shader source are
	 * ignored and do not throw.
	 */
	public static void load() {
		
		// Turn off strict checking.
		ShaderProgram.v = false;
		
		// Load default shader.
		defaultShader = SpriteBatch.e();
		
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
