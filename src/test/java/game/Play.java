package game;

import android.app.AlertDialog;

import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;

import app.messaging.Messenger;
import app.navigation.SceneManager;
import app.scene.Actor;
import harness.GameHost;

/** The game started to the map under GameHost (consent declined), with taps on its actors. */
final class Play {
    final GameHost host = new GameHost();

    Play() {
        host.runUntil(host::startupFinished, 30000);
        // the consent dialog may come a little after the startup steps
        host.runUntil(() -> ShadowDialog.getLatestDialog() != null, 5000);
        if (ShadowDialog.getLatestDialog() != null) host.answerDialog(AlertDialog.BUTTON_NEGATIVE);
        host.runFor(300);
    }

    Actor scene() {
        return (Actor) get(SceneManager.getInstance(), "scene");
    }

    GameScreen board() {
        return (GameScreen) scene();
    }

    void tap(Actor actor, long wait) {
        host.tap(actor.getCenterX(), actor.getCenterY());
        host.runFor(wait);
    }

    void tap(int row, int column) {
        tap(board().grid[row][column], 1200);
    }

    /** The panel on show (waiting a little for one to come), or null. */
    Actor panel() {
        host.runUntil(() -> !panels().isEmpty(), 2000);
        List<?> panels = panels();
        return panels.isEmpty() ? null : (Actor) panels.get(panels.size() - 1);
    }

    List<?> panels() {
        return (List<?>) get(Messenger.getInstance(), "panels");
    }

    /** Presses a button of the panel on show once it has faded in. */
    void press(String button) {
        Actor panel = panel();
        host.runUntil(() -> get(panel, "phase").equals(1), 3000);
        tap((Actor) get(panel, button), 800);
    }

    /** Swaps two gems that make a line. */
    void move() {
        for (Actor tile : board().findMove()) tap(tile, 1200);
    }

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
