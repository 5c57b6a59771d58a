/*
 * Loads and plays the game's sound effects and theme music and holds the sound and music switches.
 * Music goes through playMusic, which tracks one current track so pause, resume and the music
 * switch act on it. Effects go through playSoundWithVolume, which drops repeat requests for the
 * same sound until the next tickSounds and plays each accepted request on its own thread, stopping
 * that sound first if it is in the active list. tickSounds must therefore run once per frame for a
 * sound to be playable again.
 */
package app.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.data.GameData;
import app.screen.ScreenMetrics;

public class SoundManager {
	
	public static Sound star1Sound;
	public static Sound star2Sound;
	public static Sound star3Sound;
	public static Sound collect1Sound;
	public static Sound collect2Sound;
	public static Sound collect3Sound;
	public static Sound buttonSound;
	public static Sound buySound;
	public static Sound levelFailedSound;
	public static Sound swapSound;
	public static Sound levelCompletedSound;
	public static Sound bonusCrashSound;
	public static Sound chainSound;
	public static Sound fallGemSound;
	public static Sound activateSound;
	public static Sound deactivateSound;
	public static Sound sandSound;
	public static Sound blockSound;
	public static Music themeMusic;
	
	/**
	 * The track playMusic last chose; it is kept even while music is off, so turning music on can
	 * start it.
	 */
	private static Music currentMusic;
	
	private static boolean soundsEnabled = true;
	private static boolean musicEnabled = true;
	
	/**
	 * Falls by ScreenMetrics.deltaTime in tickSounds and is floored at 0; deltaTime is 1.0 per
	 * 1/60 s, so the starting 15 runs out after a quarter second at 60 fps.
	 */
	public static float soundCooldown = 15.0f;
	
	/**
	 * Sounds requested since the last tickSounds; a sound already here is skipped, so two
	 * playSound calls in one frame play it once. Only the caller thread touches this list.
	 */
	private static ArrayList<Sound> queuedSounds = new ArrayList<Sound>();
	/**
	 * Sounds the play threads have started. An entry is removed only just before that sound is
	 * replayed, so a finished sound stays listed until its next play.
	 */
	private static List<Sound> activeSounds = Collections.synchronizedList(new ArrayList<Sound>());
	
	/**
	 * The lists are replaced before the assets are released, dropping pending duplicate blocks and
	 * active entries. A throw from any release is printed and leaves the fields after it
	 * unreleased.
	 */
	public static void dispose() {
		
		try {
			
			// Initialize arrays.
			activeSounds = Collections.synchronizedList(new ArrayList<Sound>());
			queuedSounds = new ArrayList<Sound>();
				
			// Dispose loaded assets.
			star1Sound.dispose();
			star1Sound = null;
				
			star2Sound.dispose();
			star2Sound = null;
				
			star3Sound.dispose();
			star3Sound = null;
				
			collect1Sound.dispose();
			collect1Sound = null;
				
			collect2Sound.dispose();
			collect2Sound = null;
				
			collect3Sound.dispose();
			collect3Sound = null;
				
			buttonSound.dispose();
			buttonSound = null;
				
			buySound.dispose();
			buySound = null;
				
			levelCompletedSound.dispose();
			levelCompletedSound = null;
			
			levelFailedSound.dispose();
			levelFailedSound = null;
			
			bonusCrashSound.dispose();
			bonusCrashSound = null;
			
			chainSound.dispose();
			chainSound = null;
			
			blockSound.dispose();
			blockSound = null;
			
			sandSound.dispose();
			sandSound = null;
			
			fallGemSound.dispose();
			fallGemSound = null;
			
			swapSound.dispose();
			swapSound = null;
			
			activateSound.dispose();
			activateSound = null;
			
			deactivateSound.dispose();
			deactivateSound = null;
			
			themeMusic.dispose();
			themeMusic = null;
		}
		catch (Exception ex) {
			
			ex.printStackTrace();
		}
	}
	
	public static void loadTheme() {
		
		themeMusic = loadMusic("GameTheme.mp3");
	}
	
	public static void loadSounds() {
		
		star1Sound = loadSound("Star1.mp3");
		star2Sound = loadSound("Star2.mp3");
		star3Sound = loadSound("Star3.mp3");
		collect1Sound = loadSound("Collect1.mp3");
		collect2Sound = loadSound("Collect2.mp3");
		collect3Sound = loadSound("Collect3.mp3");
		buttonSound = loadSound("Button.ogg");
		buySound = loadSound("Buy.mp3");
		levelCompletedSound = loadSound("LevelCompleted.mp3");
		levelFailedSound = loadSound("LevelFailed.mp3");
		bonusCrashSound = loadSound("BonusCrash.mp3");
		chainSound = loadSound("Chain.mp3");
		blockSound = loadSound("Block.mp3");
		fallGemSound = loadSound("FallGem.mp3");
		swapSound = loadSound("Swap.mp3");
		sandSound = loadSound("Sand.mp3");
		activateSound = loadSound("Activate.mp3");
		deactivateSound = loadSound("Deactivate.mp3");
	}
	
	public static boolean isMusicEnabled() {
		
		return musicEnabled;
	}
	
	public static boolean isSoundEnabled() {
		
		return soundsEnabled;
	}
	
	/**
	 * libGDX streams Music from its file, while Sound is decoded and held in memory; the theme
	 * uses Music and the effects use Sound.
	 */
	private static Music loadMusic(String name) {
		
		return Gdx.audio.newMusic(Gdx.files.internal("music/" + name));
	}
	
	private static Sound loadSound(String name) {
		
		return Gdx.audio.newSound(Gdx.files.internal("sound/" + name));
	}
	
	/**
	 * Leaves musicEnabled unchanged, so resumeMusic can restart the track; any error is swallowed.
	 */
	public static void pauseMusic() {
		
		try {
			
			if (currentMusic != null) {
				
				currentMusic.pause();
			}
		}
		catch(Exception ex) {
			
		}
	}
	
	/**
	 * Passing the track that is already current does nothing, so it is neither restarted nor
	 * resumed if paused. Switching tracks stops the old one, so it replays from the start later.
	 * Volume is fixed at 0.6 with looping on.
	 */
	public static void playMusic(Music music) {
		
    	if (currentMusic != null) {
    		
    		if (currentMusic == music) {
    			
    			return;
    		}
    		
    		currentMusic.stop();
    	}
    	
    	currentMusic = music;
    	
    	currentMusic.setVolume(0.6f);
    	currentMusic.setLooping(true);
    	
    	// With music off the track is only kept as current, for turning music on to play.
    	if (!musicEnabled) {
			
			return;
		}
		currentMusic.play();
	}
	
	public static void playSound(Sound sound) {
		
		playSoundWithVolume(sound, 1.0f);
	}
	
	/**
	 * The switch check, duplicate check and enqueue all run on the caller thread before any thread
	 * starts, so repeat requests in one frame create no extra threads.
	 */
	public static void playSoundWithVolume(final Sound sound, final float volume) {
		        
        // Check if sounds are enabled.
    	if (!isSoundEnabled()) {
			
			return;
		}
    	
    	// Check if sound is already enqueued.
    	if (queuedSounds.contains(sound)) {
    		
    		return;
    	}
    	
    	queuedSounds.add(sound);
        
        try {
			
        	// The caller returns at once; stop and play run on the new thread.
        	Thread newThread = new Thread(new Runnable() {
                
        		public void run() {
                
        			try {
        		        	
        		        // The play threads share this synchronized list; the null check covers dispose
        		        // swapping it out.
        		        if (activeSounds != null && activeSounds.contains(sound)) {
        		        		
        		        	// stop with no id halts every playing instance of this Sound, so a
        		        	// replay cuts the previous one off instead of layering over it.
        		        	try {
        		        			
        		        		// Stop the old sound.
        		    			sound.stop();
        		    			
        		            	activeSounds.remove(sound);
        		        	}
        		        	catch (Exception ex) {
        		            		
        		            	ex.printStackTrace();
        		            }
        		        }
        		        	
        		        // Play the new sound.
        		        sound.play(volume);
        		          	
        		        // Listed after play so the next request for this sound stops it first.
        		        if (activeSounds != null) activeSounds.add(sound);
        			}
        			catch(Exception ex) {
        				
        				ex.printStackTrace();
        			}
                }
            });
        	
            newThread.start();
		}
		catch(Exception ex) {
			
			ex.printStackTrace();
		}
	}
	
	/**
	 * Plays only while music is on, so a track paused while music was switched off stays silent.
	 */
	public static void resumeMusic() {
		
		try {
			
			if (isMusicEnabled() 
					&& currentMusic != null) {
				
				currentMusic.play();
			}
		}
		catch (Exception ex) {
			
		}
	}
	
	/**
	 * Turning music on restores the 0.6 volume and plays the current track; turning it off pauses
	 * the track so it continues from the same point later. permanent true also calls GameData
	 * save; false changes only the field.
	 */
	public static void setMusicEnabled(boolean enabled, boolean permanent) {
		
		try {
			
			musicEnabled = enabled;
			
			if (enabled 
					&& currentMusic != null) {
				
				currentMusic.setVolume(0.6f);
				currentMusic.play();
			}
			
			if (!musicEnabled 
					&& currentMusic != null) {
				
				currentMusic.pause();
			}
			
			if(permanent)
				GameData.getInstance().save();
		}
		catch (Exception ex) {
			
			ex.printStackTrace();
		}
	}
	
	/**
	 * Gates only new playSoundWithVolume calls; sounds already playing keep going.
	 */
	public static void setSoundEnabled(boolean enabled, boolean permanent) {
		
		soundsEnabled = enabled;
		
		if(permanent)
			GameData.getInstance().save();
	}
	
	/**
	 * Clearing the queue lets each sound be requested again in the next frame.
	 */
	public static void tickSounds() {
		
		// Clear the queue list.
		queuedSounds.clear();
		
		soundCooldown -= ScreenMetrics.deltaTime;
		
		if(soundCooldown <= 0.0f)
			soundCooldown = 0.0f;
	}

}
