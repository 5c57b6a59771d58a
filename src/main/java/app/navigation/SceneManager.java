package app.navigation;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import app.assets.SoundManager;
import app.game.GameState;
import app.messaging.Messenger;
import app.scene.Actor;
import app.scenes.MapScreen;
import app.scenes.OptionsScene;

/**
 * Holds the scene on show: 1 is the level being played, 2 the map. Messenger's panels and layers
 * are updated before the scene and drawn over it.
 */
public class SceneManager {

    /**
     * Made on first use; after clearInstance the next getInstance starts again with scene id 0 and
     * no scene.
     */
    private static SceneManager instance = null;

    private int sceneId = 0;

    private Actor scene = null;

    public static SceneManager getInstance() {
        if (instance == null) instance = new SceneManager();
        return instance;
    }

    public static void clearInstance() {
        instance = null;
    }

    public int getSceneId() {
        return sceneId;
    }

    public boolean isReady() {
        return scene != null;
    }

    /**
     * Called once loading is done; nothing else brings up the first scene, so the map shows.
     */
    public void setLives(int lives) {
        showScene(2);
    }

    /**
     * Scene 1 is the level GameState.startLevel builds, any other id the map. The panels and
     * layers of the scene left go with it.
     */
    public void showScene(int id) {
        // Messenger is cleared and the old tree disposed before the new scene is built, so nothing
        // of the scene left is still updated or drawn.
        Messenger.getInstance().clear();
        if (scene != null) scene.disposeTree();
        // Set before the new scene is built, so getSceneId already gives the new id while it is
        // being made.
        sceneId = id;
        scene = (id == 1) ? GameState.getInstance().createLevel() : new MapScreen();
    }

    public void update() {
        SoundManager.tickSounds();
        // Asked every frame, so music switched on in the settings starts even if it was off at launch.
        SoundManager.playMusic(SoundManager.themeMusic);
        // Messenger goes before the scene, so a touch it consumes this frame is not seen by the
        // scene.
        Messenger.getInstance().update();
        if (scene != null) scene.update();
    }

    public void render(SpriteBatch batch) {
        if (scene != null) scene.draw(batch);
        // Drawn after the scene, so panels lie on top of it.
        Messenger.getInstance().render(batch);
    }

    /**
     * Runs on the UI thread: the top panel closes, else a level pauses, else the system takes the
     * back press.
     */
    public boolean handleBack() {
        // Messenger not ready means a panel is open; closing it is posted to the render thread
        // instead of running on the UI thread.
        if (!Messenger.getInstance().isReady()) {
            Gdx.app.postRunnable(new Runnable() {
                public void run() {
                    Messenger.getInstance().closeTop();
                }
            });
            // True tells the system the back press was handled.
            return true;
        }
        if (sceneId == 1) {
            pause();
            return true;
        }
        return false;
    }

    /**
     * Opens the pause panel in a level; may be called from the UI thread.
     */
    public void pause() {
        // Only a level can pause; on the map the call does nothing.
        if (sceneId != 1) return;
        // Posted so the panel is pushed on the render thread, not on the UI thread that called.
        Gdx.app.postRunnable(new Runnable() {
            public void run() {
                Messenger.getInstance().push(new OptionsScene());
            }
        });
    }
}
