package game;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

import app.messaging.Messenger;
import app.navigation.SceneManager;
import app.scene.Actor;
import harness.GameHost;

/**
 * The game started to the map under GameHost (consent declined) by a player who made a purchase,
 * so no interstitial pauses a level; taps on its actors once the game takes them.
 */
final class Play {
    final GameHost host;

    Play() {
        // Must be written before GameHost starts the game, or interstitials could pause a level.
        RuntimeEnvironment.getApplication().getSharedPreferences("MainActivity", 0).edit().putBoolean("noAds", true).commit();
        host = new GameHost();
        host.startDecliningConsent();
    }

    Actor scene() {
        return (Actor) get(SceneManager.getInstance(), "scene");
    }

    GameScreen board() {
        return (GameScreen) scene();
    }

    /** Taps the actor once the game takes taps: no panel coming or fading, the board at rest. */
    void tap(Actor actor) {
        // Outside a level only the panels need to settle.
        host.until("ready for a tap", () -> host.settled() && (!(scene() instanceof GameScreen) || atRest()));
        host.tap(actor.getCenterX(), actor.getCenterY());
    }

    void tap(int row, int column) {
        tap(board().grid[row][column]);
    }

    /** The panel on show, or null. */
    Actor panel() {
        List<?> panels = panels();
        // The last panel in the list is the one on top.
        return panels.isEmpty() ? null : (Actor) panels.get(panels.size() - 1);
    }

    List<?> panels() {
        return (List<?>) get(Messenger.getInstance(), "panels");
    }

    /** Presses a button of the panel on show once it has faded in. */
    void press(String button) {
        // Waits first, because reading a button of a null panel would fail.
        host.until("a panel on show", () -> host.settled() && panel() != null);
        tap((Actor) get(panel(), button));
    }

    /** Swaps two gems that make a line. */
    void move() {
        host.until("the board at rest", this::atRest);
        // findMove gives the two gems of a swap in order, and tapping both makes it.
        for (Actor tile : board().findMove()) tap(tile);
    }

    /** Every cell holds a gem, none moves and no line waits to be collected. */
    boolean atRest() {
        for (Cell[] row : board().grid)
            for (Cell cell : row) if (cell.getTarget() == null || cell.getTarget().isMoving()) return false;
        // hasLine also reports holes, so a board that is still refilling is not at rest.
        return !hasLine();
    }

    /** A line of three on the board, or a hole in it. */
    boolean hasLine() {
        Cell[][] grid = board().grid;
        for (int r = 0; r < 9; r++)
            for (int c = 0; c < 9; c++) {
                // An empty cell counts as unsettled so callers keep waiting.
                if (grid[r][c].getTarget() == null) return true;
                int t = grid[r][c].getTarget().getType();
                // c < 7 and r < 7 keep c + 2 and r + 2 inside the 9 by 9 grid.
                if (c < 7 && type(grid, r, c + 1) == t && type(grid, r, c + 2) == t) return true;
                if (r < 7 && type(grid, r + 1, c) == t && type(grid, r + 2, c) == t) return true;
            }
        return false;
    }

    private static int type(Cell[][] grid, int r, int c) {
        // -1 marks an empty cell and matches none of the types 0 to 5 used on these boards.
        return grid[r][c].getTarget() == null ? -1 : grid[r][c].getTarget().getType();
    }

    /**
     * Wraps IllegalAccessException in IllegalStateException so callers need no throws clause.
     */
    static Object get(Object owner, String name) {
        try {
            return field(owner, name).get(owner);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void set(Object owner, String name, Object value) {
        try {
            field(owner, name).set(owner, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Walks up from the runtime class so fields declared in superclasses are found. The first
     * match wins, and a missing field fails loudly.
     */
    private static Field field(Object owner, String name) {
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new IllegalStateException(owner.getClass().getName() + " has no field " + name);
    }
}
