package app.messaging;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;

import app.events.BonusEvent;
import app.scene.Actor;
import app.scenes.GameScene;
import app.screen.ScreenUpdater;
import sprite.AnimationSequence;

/**
 * Panels over the scene, only the top one live: sent and posted panels go on top at the next
 * update, a pushed panel at once. Registered layers lie between the scene and the panels until
 * finished.
 */
public class Messenger {

    private static Messenger instance = null;

    /** Open panels; the last is on show and the only one updated. */
    private ArrayList<Actor> panels = new ArrayList<>();

    /**
     * Panels sent during an update wait here until the next one.
     */
    private ArrayList<Actor> queue = new ArrayList<>();

    /** Posted from any thread; taken into the queue on the game thread. */
    private final ArrayList<Actor> posted = new ArrayList<>();

    private ArrayList<AnimationSequence> layers = new ArrayList<>();

    /** Bonus events for the board, which shows each at its cell. */
    private ArrayList<BonusEvent> events = new ArrayList<>();

    public static Messenger getInstance() {
        if (instance == null) instance = new Messenger();
        return instance;
    }

    public static void clearInstance() {
        instance = null;
    }

    public void send(Actor panel) {
        queue.add(panel);
    }

    public void post(Actor panel) {
        // Only the posted list is locked; every other method runs on the game thread.
        synchronized (posted) {
            posted.add(panel);
        }
    }

    public void push(Actor panel) {
        panels.add(panel);
    }

    public void register(AnimationSequence layer) {
        layer.loadCurrent();
        layers.add(layer);
    }

    public void send(BonusEvent event) {
        events.add(event);
    }

    /**
     * The oldest bonus event not yet taken by the board, or null.
     */
    public BonusEvent nextEvent() {
        // remove(0) hands events out in send order.
        return events.isEmpty() ? null : events.remove(0);
    }

    public boolean isReady() {
        // Posted panels not yet taken in do not count.
        return panels.isEmpty() && queue.isEmpty();
    }

    /**
     * The panel on show fades out (a plain actor leaves at once).
     */
    public void closeTop() {
        if (panels.isEmpty()) return;
        Actor panel = panels.get(panels.size() - 1);
        // A GameScene stays on show until its fade marks it fixed and update removes it.
        if (panel instanceof GameScene) ((GameScene) panel).startFadeOut();
        else panels.remove(panel);
    }

    /**
     * Drops everything shown over the scene; called when the scene changes.
     */
    public void clear() {
        // Only shown panels are disposed; queued ones are dropped, and posted ones wait for the
        // next update.
        for (Actor panel : panels) panel.disposeTree();
        panels.clear();
        queue.clear();
        layers.clear();
        events.clear();
    }

    public void update() {
        synchronized (posted) {
            // Moved under the lock, so a post during this step waits and none is lost.
            queue.addAll(posted);
            posted.clear();
        }
        // A panel sent from the one on show (the gold shop from a shop) comes up over it.
        panels.addAll(queue);
        queue.clear();
        if (!panels.isEmpty()) {
            Actor panel = panels.get(panels.size() - 1);
            // Only the top panel updates; those under it stay frozen.
            panel.update();
            // A faded panel leaves; the one under it or the next queued shows.
            if (panel.isFixed()) {
                panels.remove(panel);
                panel.disposeTree();
            }
            // The panel takes the touch from the layers and the scene under it.
            ScreenUpdater.consumeTouch();
        }
        // i-- after a removal keeps the next layer from being skipped.
        for (int i = 0; i < layers.size(); i++) {
            layers.get(i).update();
            if (layers.get(i).isFinished()) layers.remove(i--);
        }
    }

    public void render(SpriteBatch batch) {
        for (int i = 0; i < layers.size(); i++) layers.get(i).draw(batch);
        // Drawn bottom to top, so the panel on show is over the rest; layers go under every panel.
        for (int i = 0; i < panels.size(); i++) panels.get(i).draw(batch);
    }
}
