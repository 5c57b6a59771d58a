/*
 * Drives whole levels through Play and GameHost. Winning level 10 records stars and progress, a
 * combo streak and a treasure add coins, and the reward panels lead to the next level. Winning
 * past level 12 with ads on offers a Rate button that opens the store page. Pausing, resuming,
 * restarting, failing, buying extra moves with gold, an ad retry and quitting are played in turn,
 * followed by the random level offered once every level is passed. Progress is set directly in
 * GameData, GameState and the board's private score and moves fields to skip play, and each test
 * builds its own Play.
 */
package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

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
        // The info for "Level 10" comes with GameState.level 9, so shown level numbers are one
        // more than the stored level. The tap at (288, 627) depends on the xhdpi 360x640dp
        // qualifier.
        GameData.getInstance().setLastLevel(8);
        SceneManager.getInstance().showScene(2);
        play.host.tap(288, 627);
        play.host.until("level 10's info", () -> play.host.describe().contains("\"Level 10\"")
                && play.host.describe().contains("\"Reach 10000 score! / You have 25 moves.\""));
        assertEquals(9, GameState.getInstance().level);
        play.press("mainButton");
    }

    @Test
    public void aWonLevelIsRecordedAndItsStreakFindsATreasure() {
        play = new Play();
        GameData data = GameData.getInstance();
        data.addCoins(16);
        startLevel10();
        // no streak left by an earlier test: this one is the level's only
        ComboTracker.getInstance().resetStreak();
        while (ComboTracker.getInstance().getStreak() == 0) ComboTracker.getInstance().tryTrigger(play.board().grid[0][0].getTarget());
        play.host.until("the streak's bonus shows on the board", () -> ((List<?>) Play.get(play.board(), "popups")).size() == 1);
        // the target reached without a line, so no chance adds to the streak
        Play.set(play.board(), "score", GameScreen.TARGET);
        play.host.until("level complete", () -> play.panel() instanceof LevelStartScene);
        assertEquals(3, data.starsFor(9));
        assertEquals(9, data.unlockedLevel());
        assertEquals(1, data.getCompletedLevels());
        play.host.until("a treasure found", () -> play.panel() instanceof LevelIntroScreen);
        assertEquals("treasure maps: 16, 3 for the stars, the streak", 20, data.getCoins());

        play.press("nextButton");
        play.host.until("the treasures", () -> play.panel() instanceof LevelSelectScreen);
        assertSame(RewardTable.getRegion(0), ((Actor) Play.get(play.panel(), "levelIcon")).getRegion());
        play.tap((Actor) Play.get(play.panel(), "nextButton"));
        play.host.until("the next treasure's price", () -> play.host.describe().contains("\"Need 50\""));
        play.press("mainButton");
        play.press("mainButton");
        play.press("bonusButton");
        // The bonus button triples the level's 3 coins. Those 3 were already counted, so the total
        // becomes 20 + 2 × 3 = 26.
        play.host.until("x3: the level's 3 maps tripled", () -> data.getCoins() == 26);
        play.press("mainButton");
        play.press("nextButton");
        play.host.until("the next level", () -> GameState.getInstance().level == 10);
        assertTrue(play.scene() instanceof GameScreen);
    }

    @Test
    public void rateOnTheCompletePanelPastLevel12OpensTheStorePage() {
        play = new Play();
        GameState.getInstance().level = 13;
        SceneManager.getInstance().showScene(1);
        play.press("mainButton");
        // the Rate button shows while ads are on
        GameData.getInstance().setPurchaseMade(false);
        Play.set(play.board(), "score", GameScreen.TARGET);
        play.host.until("level complete", () -> play.panel() instanceof LevelStartScene);
        play.tap((Actor) Play.get(play.panel(), "rateButton"));
        ShadowActivity activity = Shadows.shadowOf(play.host.activity);
        play.host.until("the store opened", () -> activity.peekNextStartedActivity() != null);
        Intent store = activity.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.jalrinor.pirates_match", store.getDataString());
    }

    @Test
    public void pauseFailContinueRetryQuitAndTheRandomLevel() {
        play = new Play();
        startLevel10();
        GameScreen first = play.board();
        play.tap((Actor) Play.get(first, "pauseButton"));
        play.host.until("paused", () -> play.panel() instanceof OptionsScene);
        play.press("okButton");
        play.host.until("resumed", () -> play.panel() == null);
        SceneManager.getInstance().handleBack();
        play.host.until("paused by the back key", () -> play.panel() instanceof OptionsScene);
        play.press("restartButton");
        play.host.until("restarted", () -> play.board() != first);
        play.press("mainButton");

        // With one move left, the next swap uses the last move and the level is failed.
        Play.set(play.board(), "moves", 1);
        play.move();
        play.host.until("failed", () -> play.panel() instanceof LevelFailedScene);
        play.press("watchAdButton");
        // Without gold, the continue offer stacks three panels with the gold shop at index 1, and
        // the two mainButton presses close the upper two.
        play.host.until("not enough gold", () -> play.panels().size() == 3);
        assertTrue(play.panels().get(1) instanceof GoldShopScreen);
        play.press("mainButton");
        play.press("mainButton");
        // 100 gold is exactly the price of ten more moves, leaving 0.
        GameData.getInstance().addGold(100);
        play.press("watchAdButton");
        play.host.until("ten more moves", () -> Play.get(play.board(), "moves").equals(10));
        assertEquals(0, GameData.getInstance().getGold());

        Play.set(play.board(), "moves", 1);
        play.move();
        play.host.until("failed again", () -> play.panel() instanceof LevelFailedScene);
        // The second failure has no continue button, so a level can be continued only once.
        assertNull("continued once", Play.get(play.panel(), "watchAdButton"));
        GameScreen failed = play.board();
        // The static retryPending flag makes the game restart the failed level by itself, with a
        // new board holding the full GameScreen.MOVES.
        AdService.retryPending = true;
        play.host.until("retried", () -> play.scene() != failed);
        assertEquals(GameScreen.MOVES, Play.get(play.board(), "moves"));
        play.press("mainButton");
        Play.set(play.board(), "moves", 1);
        play.move();
        play.press("quitButton");
        play.host.until("the map", () -> SceneManager.getInstance().getSceneId() == 2);

        // A last level past the end makes the map show the random-level panel, and the chosen
        // level must fall between 50 and 4430.
        GameData.getInstance().setLastLevel(4431);
        SceneManager.getInstance().showScene(2);
        play.host.until("every level passed", () -> play.panel() instanceof RandomLevelScene);
        play.press("randomButton");
        play.host.until("a random level", () -> play.scene() instanceof GameScreen);
        int level = GameState.getInstance().level;
        assertTrue(level >= 50 && level <= 4430);
    }
}
