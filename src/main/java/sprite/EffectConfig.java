/*
 * Holds the settings for one AnimationSequence step: an optional parent actor to highlight, extra
 * child actors drawn with it, dialog text and size, and an overlay mode.
 */
package sprite;

import app.scene.Actor;
import app.scenes.DialogScreen;

import java.util.ArrayList;

public class EffectConfig {
    private Actor parent;
    private String text;
    private float size = 0.8f, offsetX = 0.5f, offsetY = 0.5f;
    private ArrayList<Actor> children = new ArrayList<>();
    /**
     * 0 means no WobbleSprite overlay; any other value makes isRepeating true and is passed on as
     * the sprite's mode.
     */
    private int mode = 0;

    public EffectConfig() {
    }

    public EffectConfig(Actor parent) {
        this.parent = parent;
    }

    /**
     * Null actors are skipped; returns this so calls can be chained.
     */
    public EffectConfig addChild(Actor a) {
        if (a ==null) {
            return this;
        }
        children.add(a);
        return this;
    }

    public Actor getParent() {
        return parent;
    }

    public int getMode() {
        return mode;
    }

    public ArrayList<Actor> getChildren() {
        return children;
    }

    /**
     * Builds a new DialogScreen on each call; callers check hasText first.
     */
    public DialogScreen build() {
        return new DialogScreen(text, size);
    }

    public boolean isRepeating() {
        return mode != 0;
    }

    /**
     * Without text, no DialogScreen is built for the step.
     */
    public boolean hasText() {
        return text != null;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setParams(String text, float size, float offsetX, float offsetY) {
        this.text = text;
        this.size = size;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }
}
