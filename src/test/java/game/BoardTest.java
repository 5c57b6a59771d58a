/*
 * Plays one level-20 board in a single long test. A swap that makes no line is undone for free.
 * Lines of three to five gems in a column or a row score points and cost one move each. The
 * hammer, swap and radius bonuses each use one from stock and cost no move. layout() fills the 9x9
 * grid with a fixed pattern that has no lines, so each step starts from a known board. tiles()
 * collects the board's gems for before-and-after comparisons.
 */
package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashSet;
import java.util.Set;

import app.board.Tile;
import app.data.GameData;
import app.game.GameState;
import app.messaging.Messenger;
import app.navigation.SceneManager;
import app.scenes.ShopScreen;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BoardTest {
    private Play play;
    private GameScreen board;

    @Test
    public void swapsCollectLinesRefillAndBonusesUseTheirStock() {
        play = new Play();
        GameState.getInstance().level = 20;
        SceneManager.getInstance().showScene(1);
        board = play.board();
        assertFalse("a new board has no line", play.hasLine());
        Messenger.getInstance().clear();

        // A swap that makes no line goes back and costs nothing.
        layout();
        Tile a = board.grid[4][4].getTarget(), b = board.grid[4][5].getTarget();
        play.tap(4, 4);
        play.tap(4, 5);
        play.host.until("swapped back", () -> board.grid[4][4].getTarget() == a && play.atRest());
        assertSame(b, board.grid[4][5].getTarget());
        assertEquals(25, Play.get(board, "moves"));

        // Lines of 3, 4 and 5 in a row and in a column: each kept swap costs a move.
        int score = 0, moves = 25;
        for (int n = 3; n <= 5; n++) {
            for (int across = 0; across < 2; across++) {
                layout();
                // dr and dc choose a column (across 0) or a row (across 1). The cell at gap is
                // left out of the line, and the type-5 gem placed beside it is swapped in. For
                // n=4, across=0: gems go at (0,0), (1,0) and (3,0), and the gem at (2,1) swaps
                // into (2,0).
                int dr = 1 - across, dc = across, gap = n / 2;
                for (int i = 0; i < n; i++) {
                    if (i != gap) board.createTile(dr * i, dc * i, 5);
                }
                board.createTile(dr * gap + dc, dc * gap + dr, 5);
                // The corner gem lies outside every test line's rows and columns, so it must be
                // the same object after the refill.
                Tile kept = board.grid[8][8].getTarget();
                play.tap(dr * gap, dc * gap);
                Object before = Play.get(board, "score");
                play.tap(dr * gap + dc, dc * gap + dr);
                play.host.until("scored", () -> !before.equals(Play.get(board, "score")));
                // The line's own points, before any chain the new gems make.
                assertEquals(n + " in a line", score + 100 * n * (n - 2), Play.get(board, "score"));
                play.host.until("at rest", play::atRest);
                // The score is re-read after chains settle, because new gems may add points beyond
                // the line's own.
                score = (Integer) Play.get(board, "score");
                assertEquals(--moves, Play.get(board, "moves"));
                assertSame(kept, board.grid[8][8].getTarget());
            }
        }

        // Hammer: the tapped gem; swap: any two gems; radius: the gems within two. One each per use.
        layout();
        for (int type = 1; type <= 3; type++) GameData.getInstance().addBonus(type, 1);
        Tile hit = board.grid[4][4].getTarget();
        play.tap(board.bonusButtons.get(0));
        play.tap(4, 4);
        play.host.until("hammered", () -> !tiles().contains(hit));
        // A count of 81 shows the hammered gem's cell is filled again once that gem is gone.
        assertEquals(81, tiles().size());
        Tile c = board.grid[8][0].getTarget(), d = board.grid[8][8].getTarget();
        play.tap(board.bonusButtons.get(1));
        play.tap(8, 0);
        play.tap(8, 8);
        play.host.until("swapped", () -> board.grid[8][0].getTarget() == d);
        assertSame(c, board.grid[8][8].getTarget());
        layout();
        Set<Tile> before = tiles();
        play.tap(board.bonusButtons.get(2));
        play.tap(4, 4);
        play.host.until("a radius hit", () -> !tiles().containsAll(before));
        before.retainAll(tiles());
        // 13 is the number of cells within row-plus-column distance two of (4,4): 1 + 4 + 8.
        assertEquals(81 - 13, before.size());
        play.host.until("at rest", play::atRest);
        for (int type = 1; type <= 3; type++) assertEquals(0, GameData.getInstance().getBonusCount(type));
        assertEquals(moves, Play.get(board, "moves"));

        // With none left, the bonus button opens the shop.
        play.tap(board.bonusButtons.get(0));
        play.host.until("the shop", () -> play.panel() instanceof ShopScreen);
    }

    /** Five types with no two alike side by side; type 5 is left for the lines. */
    private void layout() {
        // In (r + 2c) mod 5, neighbours in a row differ by 2 and neighbours in a column differ by
        // 1 mod 5, so no two alike touch and type 5 never appears.
        for (int r = 0; r < 9; r++)
            for (int c = 0; c < 9; c++) board.createTile(r, c, (r + 2 * c) % 5);
    }

    private Set<Tile> tiles() {
        Set<Tile> all = new HashSet<>();
        for (Cell[] row : board.grid)
            for (Cell cell : row) all.add(cell.getTarget());
        // Empty cells add null to the set, so it is removed and the count covers gems only.
        all.remove(null);
        return all;
    }
}
