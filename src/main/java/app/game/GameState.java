package app.game;

import app.levels.Level0;
import app.levels.Level1;
import app.levels.Level3;
import app.levels.Level4;
import app.levels.Level5;
import app.levels.Level6;
import app.levels.Level8;
import app.navigation.SceneManager;
import app.scene.Actor;
import game.GameScreen;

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
		
		// mode is not read; level must be set before the call, since it gives the number shown.
		levelNumber = level + 1;
		SceneManager.getInstance().showScene(1);
	}
	
	/**
	 * Scene 1: the tutorial level for indexes 0, 1, 3, 4, 5, 6 and 8, else the board.
	 */
	public Actor createLevel() {
		
		// Indexes 2 and 7 fall to the board, like every level from 9 on.
		switch (level) {
			case 0: return new Level0();
			case 1: return new Level1();
			case 3: return new Level3();
			case 4: return new Level4();
			case 5: return new Level5();
			case 6: return new Level6();
			case 8: return new Level8();
			default: return new GameScreen();
		}
	}
}
