/*
 * Plays the first level's tutorial and those of stored levels 1, 3, 4, 5, 6 and 8 step by step as
 * a player would. It checks each script's order of dialogs and highlighted taps, the resulting
 * score, the hammer stock and that hints are enabled afterwards. steps() reads the first layer on
 * the Messenger as an AnimationSequence. A step with no parent is a text dialog, closed with its
 * main button once it has faded in. A step with a parent is the tile or hammer button that must be
 * tapped.
 */
package game;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import app.board.Tile;
import app.data.GameData;
import app.game.GameState;
import app.levels.Level0;
import app.messaging.Messenger;
import app.navigation.SceneManager;
import app.scene.Actor;
import sprite.AnimationSequence;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TutorialTest {
    private Play play;

    @Test
    public void tutorialsShowTheirStepsInOrderThenHints() {
        play = new Play();
        // This map tap at the xhdpi 360x640dp qualifier opens the Level0 scene.
        play.host.tap(144, 320);
        play.host.until("level 1", () -> play.scene() instanceof Level0);
        assertEquals("text 5,4 4,4 text", steps(true));
        play.host.until("at rest", play::atRest);
        // 300 is a three-gem line's score from the tutorial's forced swap (100 × 3 × 1).
        assertEquals(300, Play.get(play.board(), "score"));
        play.host.until("an idle player is shown a move", () -> !((List<?>) Play.get(play.board(), "hints")).isEmpty());

        String[] expected = {"text text 5,3 4,3 text", "", "text text", "text 5,7 4,7", "text text", "text hammer", "", "text 4,3 4,4"};
        for (int level : new int[]{1, 3, 4, 5, 6, 8}) {
            GameState.getInstance().level = level;
            SceneManager.getInstance().showScene(1);
            // expected is indexed by level − 1, and each entry lists the steps in the order the
            // player met them.
            assertEquals("level " + level, expected[level - 1], steps(false));
            if (level == 6) {
                play.host.until("the hammer button is on", () -> Play.get(play.board(), "bonusMode").equals(1));
                assertEquals(3, GameData.getInstance().getBonusCount(1));
            }
        }
        play.host.until("at rest", play::atRest);
        // 1500 is the five-gem line from level 8's script: 100 × 5 × 3.
        assertEquals("five in a line", 1500, Play.get(play.board(), "score"));
    }

    /** Goes through the tutorial's steps as a player would, saying what each waited for. */
    private String steps(boolean tryOtherTap) {
        play.host.until("the steps made", () -> Play.get(play.board(), "built").equals(true));
        StringBuilder out = new StringBuilder();
        // The loop ends when the Messenger has no layers left, because layer() then returns "" and
        // the equals check fails.
        for (Object layer; !(layer = layer()).equals(""); ) {
            AnimationSequence group = (AnimationSequence) layer;
            Actor parent = group.getCurrentParent();
            Object index = Play.get(group, "index");
            if (parent == null) {
                out.append(" text");
                Object dialog = Play.get(group, "dialog");
                play.host.until("the dialog faded in", () -> Play.get(dialog, "phase").equals(1));
                play.tap((Actor) Play.get(dialog, "mainButton"));
            } else {
                // A tap on (0,0) while a tile step waits must leave both the step index and the
                // board's selection unchanged. Only the first tutorial checks this.
                if (tryOtherTap) {
                    Object selected = Play.get(play.board(), "selected");
                    play.tap(0, 0);
                    assertEquals("a tap elsewhere is swallowed", index, Play.get(group, "index"));
                    assertEquals(selected, Play.get(play.board(), "selected"));
                }
                // Tile steps add their row and column; any other parent is recorded as the hammer.
                out.append(parent instanceof Tile ? " " + ((Tile) parent).getRow() + "," + ((Tile) parent).getColumn() : " hammer");
                play.tap(parent);
            }
            // Waits for the sequence's index to move on, so that the next pass reads the following
            // step.
            play.host.until("the step is done", () -> !index.equals(Play.get(group, "index")));
        }
        assertEquals(true, Play.get(play.board(), "hintsEnabled"));
        return out.toString().trim();
    }

    private Object layer() {
        List<?> layers = (List<?>) Play.get(Messenger.getInstance(), "layers");
        return layers.isEmpty() ? "" : layers.get(0);
    }
}
