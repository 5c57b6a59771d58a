/*
 * Runs the libGDX application. Until ready, render only advances a loading state machine, one
 * stage per frame: language, the LoadingSequence steps, player data, the activity's initializers
 * and starting lives. After that, each frame updates timing, screen metrics, the scene and the ad
 * countdown, then draws the scene in one sprite batch. The interstitial countdown is in frame
 * units and can fire only in certain scenes once a level is set. dispose releases the asset
 * managers and the batch.
 */
package app.game;

import com.jalrinor.pirates_match.MainActivity;
import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.profiling.GLProfiler;

import app.assets.Fonts;
import app.assets.LoadingSequence;
import app.assets.ParticleManager;
import app.assets.ShaderManager;
import app.assets.SoundManager;
import app.assets.TileCutter;

import app.ads.AdService;
import app.data.GameData;
import app.monetization.ActivityHolder;
import app.monetization.BillingController;
import app.monetization.SaveState;
import app.assets2.ResourceLoader;
import app.navigation.SceneManager;
import app.screen.ScreenMetrics;
import app.screen.ScreenUpdater;

public class GameApp extends ApplicationAdapter {
	
	/**
	 * Frame-scaled countdown to the next interstitial; starts at 2880 and only falls while the
	 * player has made no purchase.
	 */
	private float countdown = AdService.defaultCountdown;
	
	/**
	 * False until stage 5 of runLoadingStep; until then render does nothing else.
	 */
	private boolean ready = false;
	
	/**
	 * Stages go 0, 100, 1, 2, 3, 4, 5 and then back to 0, each taking at least one frame; stage 1
	 * repeats until LoadingSequence reports done.
	 */
	private int loadStage = 0;
	
	long startTime = System.currentTimeMillis();
	
	private MainActivity activity;
	
	private SpriteBatch batch;
	
	private GLProfiler profiler;
	
	public GameApp(MainActivity activity) {
		
		this.activity = activity;
		ActivityHolder.getInstance().setActivity(this.activity);
		// The map, and the gold shop from it, come before the startup steps end; billing set up
		// from the gold shop needs the activity by then.
		BillingController.getInstance().attachActivity(this.activity);
	}
	
	/**
	 * Music is paused before SoundManager disposes it. One try wraps every step, so a throw from
	 * one manager skips the ones after it.
	 */
	private void releaseAssets() {
		
		try {
	        
	        SoundManager.pauseMusic();
	        
			SoundManager.dispose();
			
	        Fonts.dispose();
	        
	        ShaderManager.dispose();
	        
	        ParticleManager.dispose();
	        
	        AdService.dispose();
	        
	        ResourceLoader.disposeAll();
	        
	        TileCutter.dispose();
	    }
	    catch (Exception ex) {
	    	ex.printStackTrace();
	    }
	}
	
	private void initGraphics() {
		
		// Set clear color to black.
        Gdx.gl.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
        Gdx.graphics.setVSync(true);
        
        
        // Create the sprite batch.
 		batch = new SpriteBatch();
 		
 		
 		// Set values for screen metrics.
        ScreenMetrics.width = Gdx.graphics.getWidth();
        ScreenMetrics.height = Gdx.graphics.getHeight();
	}
	
	private void dismissSplash() {
		
		if (activity != null) activity.hideSplash();
	}
	
	/**
	 * The countdown falls on every frame while ads can be shown, even before a scene is ready. It
	 * only fires once a scene is ready, no ad is showing and a level is set. Scene ids 1 and 3 to
	 * 9 can show an ad; 0, 2 and any other id cannot.
	 */
	private void updateGame() {
		
		if (GameData.getInstance().hasNoAds()) {
			
			return;
		}
		
		if(countdown > 0)
			countdown -= ScreenMetrics.deltaTime;
		
		// Clamped so showInterstitial's countdown > 0 test sees exactly zero once time is up.
		if(countdown < 0)
			countdown = 0;
		
		// Check if scene is loaded.
        if (!SceneManager.getInstance().isReady()) {
			
			return;
		}
        
        // Check if the ad is already showing.
		if (AdService.isAdShowing()) {
			
			return;
		}
		
		// Check if level exists at all.
		if (GameState.getInstance().levelNumber < 1) {
			
			return;
		}
		
		switch (SceneManager.getInstance().getSceneId()) {
			
			case 1:
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
			case 8:
			case 9: {
				
				// Show interstitial if countdown is zero.
				showInterstitial();
				break;
			}
			
			default: {
				
				break;
			}
		}
	}
	
	/**
	 * Converts seconds into frames at 60 fps, so a 1/30 s frame gives 2.0. The cap of 20, a third
	 * of a second, keeps one long stall from advancing every timer at once.
	 */
	private void updateTiming() {
		
		ScreenMetrics.deltaTime = Gdx.graphics.getDeltaTime() * 60.0f;
        if (ScreenMetrics.deltaTime > 20) ScreenMetrics.deltaTime = 20;
	}
	
	private void afterRender() {
		
		// Startup steps run one poll per frame.
		if (activity != null) activity.tickInitializers();
	}
	
	/**
	 * Each call runs one stage and still clears the screen and opens and closes the batch, so
	 * every loading frame is drawn. Stage 1 takes eight frames to finish LoadingSequence, and
	 * stage 4 only moves on to 5.
	 */
	private void runLoadingStep() {
		
		switch (loadStage) {
			
			case 0: {
				
				LoadingSequence.step = 0;
				loadStage = 100;
				
				break;
			}
			
			case 100: {
				
				activity.initLanguage();
				loadStage = 1;
				break;
			}
			
			case 1: {
				
				if(LoadingSequence.advance()) {
					
					loadStage = 2;
					
				}
				
				break;
			}
			
			case 2: {
				
				// Init persistent player data.
				System.out.println("Init Player Data");
				// Player data loads after every LoadingSequence asset step and one frame before
				// the activity's initializers are created.
				GameData.getInstance().load();
				System.out.println("Initialized Player Data");
				loadStage = 3;
				break;
			}
			
			case 3: {
				
				activity.createInitializers();
				loadStage = 4;
				break;
			}
			
			case 4: {
				
				loadStage = 5;
				break;
			}
			
			case 5: {
				
				SceneManager.getInstance().setLives(10);
				
				loadStage = 0;
				ready = true;
				break;
			}
		}
		
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		if(batch != null)
		{
			batch.begin();
			batch.end();
		}
	}
	
	/**
	 * In the batch's default projection y grows upward, so the five counters stack 30 units apart
	 * from the bottom. Resetting after reading makes each frame show only its own counts.
	 */
	private void drawProfiler(SpriteBatch batch) {
		
		// Check if profiler exists.
		if (profiler != null) {
			
			int calls = profiler.getCalls();
			int drawCalls = profiler.getDrawCalls();
			
			int shaderSwitches = profiler.getShaderSwitches();
			int textureBindings = profiler.getTextureBindings();
			
			// Get vertex count.
			int vertexCount = (int) profiler.getVertexCount().total;
			
			int y = 30;
			int stepY = 30;
		    Fonts.font.draw(batch, "calls " + calls, 0.0f, y);
		    y += stepY;
		    Fonts.font.draw(batch, "draw calls " + drawCalls, 0.0f, y);
		    y += stepY;
		    Fonts.font.draw(batch, "shader switches " + shaderSwitches, 0.0f, y);
		    y += stepY;
		    Fonts.font.draw(batch, "texture bindings " + textureBindings, 0.0f, y);
		    y += stepY;
		    Fonts.font.draw(batch, "vertex count " + vertexCount, 0.0f, y);
		    
		    profiler.reset();
		}
	}
	
	@Override
	public void dispose() {
		
		releaseAssets();
		
		activity = null;
		
	    if (batch != null) batch.dispose();
	    
		batch = null;
		
		super.dispose();
	}
	
	/**
	 * Resets ready and loadStage, so a fresh create reruns the whole loading chain.
	 */
	@Override
	public void create() {
		
		ready = false;
		loadStage = 0;
		initGraphics();
	}
	
	/**
	 * Scene and ad logic run only after ready. LoadingSequence's loaded flag stays true after the
	 * first pass, so dismissSplash is called on every frame after that.
	 */
	@Override
	public void render() {
		
		if (!ready)
		{
			runLoadingStep();
			return;
		}
		
		updateTiming();
		
		// Update screen metrics.
		ScreenUpdater.update();	
		
		// Check if loading is completed.
		if(LoadingSequence.isLoaded())
		{
			dismissSplash();
		}
		
		// Update scene.
		SceneManager.getInstance().update();
		
		// Update game.
		updateGame();
		
		// Clear the screen.
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        
        // Start the batch.
    	batch.begin();
        
        // Render the scene.
        SceneManager.getInstance().render(batch);
        
        // Drawn in the same batch after the scene, so the counters sit on top.
        if (profiler != null) {
			
			drawProfiler(batch);
		}
        
        // End the batch.
        batch.end();
        
		
		afterRender();
	}
	
	/**
	 * Sets 600 frame units, about 10 s at 60 fps, instead of the saved score that showInterstitial
	 * uses.
	 */
	public void resetCountdown() {
		
		countdown = 600.0f;
	}
	
	public void pauseScene() {
		
		// Pause the scene.
		try {
   			 
		    SceneManager.getInstance().pause();
   		}
   		catch (Exception ex) {
   			
   			ex.printStackTrace();
   		}
	}
	
	/**
	 * Returns until the countdown reaches zero. The next countdown is the saved score when
	 * positive, otherwise the default, so a score of 1200 means 20 s at 60 fps. The countdown is
	 * reset before the request is made, so it restarts even without an activity.
	 */
	public void showInterstitial() {
		
		if (countdown > 0) {
			
			return;
		}
		
		countdown = SaveState.getInstance().getScore() > 0 ? SaveState.getInstance().getScore() : AdService.defaultCountdown;
		
		if (activity != null) {
			
			activity.onInterstitialRequest();
		}
	}

}
