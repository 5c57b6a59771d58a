// Device/renderer stand-in (test classpath only): plays the host's part that Robolectric can't, the GL
// surface and the GL thread, for MainActivity; hands taps to the game view as touches; tells what is on
// screen.
package harness;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.jalrinor.pirates_match.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.microedition.khronos.opengles.GL10;

import app.assets2.Textures;
import app.data.GameData;
import app.messaging.Messenger;
import app.navigation.SceneManager;
import app.scene.Actor;
import app.text.TextLabel;
import app.ui.ButtonBase;
import game.Cell;
import game.GameScreen;

public final class GameHost {
    public final ActivityController<MainActivity> controller;
    public final MainActivity activity;
    private final AndroidGraphics graphics;
    private final GL10 gl10 = DeviceGL.gl10();
    private final int width;
    private final int height;

    /** Starts MainActivity and its GL surface at the screen's size: the game is created. */
    public GameHost() {
        // Robolectric's MediaPlayer plays a data source once told its length; an hour, so the looping
        // theme does not pile up its replays' events over a long run
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3600000, 0));
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        graphics = (AndroidGraphics) activity.getGraphics();
        graphics.setGL20(DeviceGL.gl20());
        DisplayMetrics screen = activity.getResources().getDisplayMetrics();
        width = screen.widthPixels;
        height = screen.heightPixels;
        // Only onSurfaceChanged is called here. On a device, GLSurfaceView calls onSurfaceCreated
        // first.
        graphics.onSurfaceChanged(gl10, width, height);
    }

    /** One frame of about 16 ms: the UI thread's pending work, then the GL thread's frame. */
    public void frame() {
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        // Frames run on the test thread after the looper idles. On a device, GLSurfaceView calls
        // onDrawFrame on its own GL thread, alongside the UI thread.
        graphics.onDrawFrame(gl10);
        try {
            Thread.sleep(16);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public void runFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) frame();
    }

    public boolean runUntil(BooleanSupplier done, long maxMillis) {
        long end = System.currentTimeMillis() + maxMillis;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) return false;
            frame();
        }
        return true;
    }

    /** The startup steps were made (the flag step has run) and none is left. */
    public boolean startupFinished() {
        List<?> steps = (List<?>) field(activity, "initializers");
        return (Boolean) field(activity, "startupDone") && (steps == null || steps.isEmpty());
    }

    /** Frames until the state holds; the test fails with the screen if it doesn't come. */
    public void until(String what, BooleanSupplier state) {
        if (!runUntil(state, 30000)) throw new AssertionError(what + "\n" + describe());
    }

    /** A dialog is on show (the consent form). */
    public boolean asked() {
        return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
    }

    /** Frames until the startup steps are done, the consent form declined as soon as it is asked. */
    public void startDecliningConsent() {
        until("consent asked or startup done", () -> asked() || startupFinished());
        if (asked()) answerDialog(AlertDialog.BUTTON_NEGATIVE);
        until("startup done", this::startupFinished);
    }

    /** A tap at screen x, y (top-down): down, a frame, up, a frame. */
    public void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        frame();
        touch(MotionEvent.ACTION_UP, x, y);
        frame();
    }

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        // Touches go straight to the GL view. On a device, the window hands them to the activity's
        // dispatchTouchEvent first.
        graphics.getView().dispatchTouchEvent(event);
        event.recycle();
    }

    /** The device's back key, as the system hands it to the activity. */
    public void back() {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /**
     * Nothing is on its way to the screen (UI work, a runnable for the game, a sent or posted
     * panel) and the panel on show, if any, has faded in: it takes taps.
     */
    public boolean settled() {
        Messenger messenger = Messenger.getInstance();
        List<?> panels = (List<?>) field(messenger, "panels");
        return Shadows.shadowOf(Looper.getMainLooper()).isIdle() && activity.getRunnables().isEmpty()
                && ((List<?>) field(messenger, "queue")).isEmpty() && ((List<?>) field(messenger, "posted")).isEmpty()
                && (panels.isEmpty() || field(panels.get(panels.size() - 1), "phase").equals(1));
    }

    /** Presses a button of the dialog on show: AlertDialog.BUTTON_POSITIVE or BUTTON_NEGATIVE. */
    public void answerDialog(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        frame();
    }

    /** Scene id, open panels, visible texts and buttons with their centres, gold and coins. */
    public String describe() {
        StringBuilder out = new StringBuilder();
        SceneManager scenes = SceneManager.getInstance();
        out.append("scene ").append(scenes.getSceneId()).append('\n');
        for (Field f : SceneManager.class.getDeclaredFields()) {
            if (Actor.class.isAssignableFrom(f.getType())) list((Actor) field(scenes, f.getName()), "  ", out);
        }
        if (field(scenes, "scene") instanceof GameScreen) board((Cell[][]) field(field(scenes, "scene"), "grid"), out);
        Messenger messenger = Messenger.getInstance();
        for (Object layer : (List<?>) field(messenger, "layers")) {
            out.append("layer ").append(layer.getClass().getSimpleName()).append('\n');
            list((Actor) layer, "  ", out);
            list((Actor) field(layer, "dialog"), "  ", out);
        }
        List<?> panels = (List<?>) field(messenger, "panels");
        out.append("panels:").append(panels.isEmpty() ? " none" : "").append('\n');
        for (Object panel : panels) {
            out.append("panel ").append(panel.getClass().getSimpleName()).append('\n');
            list((Actor) panel, "  ", out);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof AlertDialog && dialog.isShowing()) {
            AlertDialog alert = (AlertDialog) dialog;
            out.append("dialog: [").append(alert.getButton(AlertDialog.BUTTON_POSITIVE).getText())
                    .append("] (dialog:yes) [").append(alert.getButton(AlertDialog.BUTTON_NEGATIVE).getText())
                    .append("] (dialog:no)\n");
        }
        GameData data = GameData.getInstance();
        out.append("gold ").append(data.getGold()).append(", coins ").append(data.getCoins());
        return out.toString();
    }

    /** The gem types row by row (row 0 at the top), and where to tap a cell. */
    private static void board(Cell[][] grid, StringBuilder out) {
        out.append("  board: cell r,c at ").append(centre(grid[0][0])).append(" + ")
                .append(Math.round(grid[0][0].getWidth())).append(" * (c,r)\n");
        for (Cell[] row : grid) {
            out.append("   ");
            for (Cell cell : row) out.append(' ').append(cell.getTarget() == null ? "." : "" + cell.getTarget().getType());
            out.append('\n');
        }
    }

    /** Visible labels, and buttons with their captions (or their region's name), at their centres. */
    private void list(Actor actor, String indent, StringBuilder out) {
        if (actor == null || actor.getCombinedAlpha() <= 0 || !onScreen(actor)) return;
        if (actor instanceof ButtonBase) {
            StringBuilder caption = new StringBuilder();
            captions(actor, caption);
            out.append(indent).append("button ").append(caption).append(caption.length() > 0 ? " " : "")
                    .append(name(actor)).append(" at ").append(centre(actor)).append('\n');
            return;
        }
        if (actor instanceof TextLabel && !((TextLabel) actor).getText().isEmpty()) {
            out.append(indent).append('"').append(((TextLabel) actor).getText().replace("\n", " / ")).append("\" at ")
                    .append(centre(actor)).append('\n');
        }
        for (Actor child : children(actor)) list(child, indent, out);
    }

    private void captions(Actor actor, StringBuilder out) {
        for (Actor child : children(actor)) {
            if (child instanceof TextLabel && child.getCombinedAlpha() > 0) {
                out.append(out.length() > 0 ? " " : "").append('"').append(((TextLabel) child).getText().replace("\n", " / ")).append('"');
            }
            captions(child, out);
        }
    }

    private boolean onScreen(Actor actor) {
        return actor.getRight() > 0 && actor.getWorldX() < width && actor.getTop() > 0 && actor.getWorldY() < height;
    }

    private static String centre(Actor actor) {
        return Math.round(actor.getCenterX()) + "," + Math.round(actor.getCenterY());
    }

    /** The Textures field that holds the button's region, else its class. */
    private static String name(Actor actor) {
        for (Field f : Textures.class.getFields()) {
            try {
                if (actor.getRegion() != null && f.get(null) == actor.getRegion()) return "(" + f.getName() + ")";
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return "(" + actor.getClass().getSimpleName() + ")";
    }

    private static List<Actor> children(Actor actor) {
        @SuppressWarnings("unchecked")
        List<Actor> children = (List<Actor>) field(actor, "children");
        return children == null ? List.of() : children;
    }

    /** A field the game keeps to itself, read by name up the class chain. */
    public static Object field(Object owner, String name) {
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(owner);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalStateException(owner.getClass().getName() + " has no field " + name);
    }
}
