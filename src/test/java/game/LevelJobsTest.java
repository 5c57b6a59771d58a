package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;


import app.ads.AdService;
import app.data.GameData;
import app.game.GameState;
import app.navigation.SceneManager;
import app.scene.Actor;
import app.scenes.GoldShopScreen;
import app.scenes.LevelFailedScene;
import app.scenes.LevelIntroScreen;
import app.scenes.LevelSelectScreen;
import app.scenes.LevelStartScene;
import app.scenes.OptionsScene;
import app.scenes.RandomLevelScene;
import app.scoring.ComboTracker;
import app.scoring.RewardTable;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LevelJobsTest {
    private Play play;

    /** The map with level 10 open; its tile is tapped and the level's info read and closed. */
    private void startLevel10() {
        GameData.getInstance().setLastLevel(8);
        SceneManager.getInstance().showScene(2);
        play.host.tap(288, 627);
        assertEquals(9, GameState.getInstance().level);
        play.panel();
        String info = play.host.describe();
        assertTrue(info, info.contains("\"Level 10\"") && info.contains("\"Reach 10000 score! / You have 25 moves.\""));
        play.press("mainButton");
    }

    @Test
    public void aWonLevelIsRecordedAndItsStreakFindsATreasure() {
        play = new Play();
        GameData data = GameData.getInstance();
        data.addCoins(16);
        startLevel10();
        while (ComboTracker.getInstance().getStreak() == 0) ComboTracker.getInstance().tryTrigger(play.board().grid[0][0].getTarget());
        play.host.frame();
        assertEquals("the streak's bonus shows on the board", 1, ((List<?>) Play.get(play.board(), "popups")).size());
        Play.set(play.board(), "score", GameScreen.TARGET - 100);
        play.move();
        play.panel();
        assertTrue(play.panels().get(0) instanceof LevelStartScene);
        assertEquals(3, data.starsFor(9));
        assertEquals(9, data.unlockedLevel());
        assertEquals(1, data.getCompletedLevels());
        play.host.runUntil(() -> play.panel() instanceof LevelIntroScreen, 3000);
        assertEquals("treasure maps: 16, 3 for the stars, the streak", 20, data.getCoins());

        play.press("nextButton");
        assertTrue(play.panel() instanceof LevelSelectScreen);
        assertSame(RewardTable.getRegion(0), ((Actor) Play.get(play.panel(), "levelIcon")).getRegion());
        play.tap((Actor) Play.get(play.panel(), "nextButton"), 300);
        assertTrue(play.host.describe().contains("\"Need 50\""));
        play.press("mainButton");
        play.press("mainButton");
        play.press("bonusButton");
        play.host.runUntil(() -> data.getCoins() == 26, 5000);
        assertEquals("x3: the level's 3 maps tripled", 26, data.getCoins());
        play.press("mainButton");
        play.press("retryButton");
        assertEquals(10, GameState.getInstance().level);
        assertTrue(play.scene() instanceof GameScreen);
    }

    @Test
    public void pauseFailContinueRetryQuitAndTheRandomLevel() {
        play = new Play();
        startLevel10();
        GameScreen first = play.board();
        play.tap((Actor) Play.get(first, "pauseButton"), 300);
        assertTrue(play.panel() instanceof OptionsScene);
        play.press("fifthButton");
        assertNull(play.panel());
        SceneManager.getInstance().handleBack();
        assertTrue(play.panel() instanceof OptionsScene);
        play.press("firstButton");
        assertNotSame("restarted", first, play.board());
        play.press("mainButton");

        Play.set(play.board(), "moves", 1);
        play.move();
        assertTrue(play.panel() instanceof LevelFailedScene);
        play.press("watchAdButton");
        assertTrue(play.panels().get(1) instanceof GoldShopScreen);
        play.press("mainButton");
        play.press("mainButton");
        GameData.getInstance().addGold(100);
        play.press("watchAdButton");
        assertEquals(10, Play.get(play.board(), "moves"));
        assertEquals(0, GameData.getInstance().getGold());

        Play.set(play.board(), "moves", 1);
        play.move();
        assertNull("continued once", Play.get(play.panel(), "watchAdButton"));
        GameScreen failed = play.board();
        AdService.retryPending = true;
        play.host.runUntil(() -> play.scene() != failed, 3000);
        assertEquals(GameScreen.MOVES, Play.get(play.board(), "moves"));
        play.press("mainButton");
        Play.set(play.board(), "moves", 1);
        play.move();
        play.press("quitButton");
        assertEquals(2, SceneManager.getInstance().getSceneId());

        GameData.getInstance().setLastLevel(4431);
        SceneManager.getInstance().showScene(2);
        assertTrue(play.panel() instanceof RandomLevelScene);
        play.press("randomButton");
        int level = GameState.getInstance().level;
        assertTrue(level >= 50 && level <= 4430 && play.scene() instanceof GameScreen);
    }
}
