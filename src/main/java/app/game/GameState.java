package app.game;

import app.navigation.SceneManager;
import app.scene.Actor;

/**
 * The level being played: level is its 0-based index, levelNumber its 1-based number (0 before
 * any level was started).
 */
public class GameState {
	
	private static GameState instance = null;
	
	public int level = 0;
	
	public int levelNumber = 0;
	
	public static GameState getInstance() {
		
		if (instance == null) instance = new GameState();
		return instance;
	}
	
	public static void clearInstance() {
		
		instance = null;
	}
	
	/**
	 * (Re)starts level in scene 1; the callers pass 0.
	 */
	public void startLevel(int mode) {
		
		levelNumber = level + 1;
		SceneManager.getInstance().showScene(1);
	}
	
	/**
	 * Scene 1: the tutorial level for indexes 0, 1, 3, 4, 5, 6 and 8, else the board. Both come
	 * with app.levels and game.GameScreen, which this build does not hold yet.
	 */
	public Actor createLevel() {
		
		throw new UnsupportedOperationException("level " + level + ": the board is not built yet");
	}
}
