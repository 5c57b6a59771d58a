/*
 * Base scene button with press feedback: when an unlocked button is just released it plays the
 * button sound and drops to 0.9 scale, then grows back toward 1 over later updates. Subclasses
 * call super.update() and then isActive() to act on a press. setLockedWithDim also dims the button
 * to half alpha, and the caption label is created once and then reused.
 */
package app.ui;

import app.assets.SoundManager;
import app.screen.ScreenMetrics;
import app.scene.Actor;
import app.text.TextLabel;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class ButtonBase extends Actor {

    private TextLabel label;
    private boolean locked;
    private boolean glowing;

    public ButtonBase() {
        label = null;
        locked = false;
        glowing = false;
    }

    public ButtonBase(TextureRegion region) {
        label = null;
        locked = false;
        glowing = false;
        setRegion(region);
    }

    private void grow() {
        // Restores full alpha only for an unlocked button at exactly 0.5, the dim that
        // setLockedWithDim applies; any other alpha, such as 0, stays as it is.
        if (!this.locked && this.getAlpha() == 0.5f) {
            this.setAlpha(1.0f);
        }

        if (this.getScale() < 1.0f) {
            // Growth per frame scales with ScreenMetrics.deltaTime; at scale 1, going from 0.9 back to
            // 1.0 takes four frames.
            this.setScale(this.getScale() + ScreenMetrics.deltaTime * 0.025f);
            if (this.getScale() > 1.0f) {
                this.setScale(1.0f);
            }
        }
    }

    private void pulseGlow() {
        if (this.isActive()) {
            // The sound plays once per run of active frames, since glowing resets only on a frame
            // where isActive is false.
            if (!this.glowing) {
                SoundManager.playSoundWithVolume(SoundManager.buttonSound, 0.3f);
                this.glowing = true;
            }

            this.setScale(0.9f);
        } else {
            this.glowing = false;
        }
    }

    @Override
    public void update() {
        super.update();

        // grow runs first, so a 0.9 scale set on release holds for this frame and shrinks back
        // only from the next update.
        this.grow();

        if (!this.locked) {
            this.pulseGlow();
        }
    }

    public boolean isActive() {
        return !this.locked && this.isJustReleased();
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setLockedWithDim(boolean locked, boolean ignored) {
        this.setLocked(locked);
        if (locked) {
            this.setAlpha(0.5f);
        }
    }

    public void setCaption(BitmapFont font, String text) {
        this.setCaptionAt(font, text, 0.5f, 0.45f);
    }

    public void setCaptionAt(BitmapFont font, String text, float x, float y) {
        if (this.label == null) {
            this.label = new TextLabel(font, text);
            this.addChild(this.label);
        } else {
            this.label.setFont(font);
            this.label.setText(text);
        }
        this.label.setCenter(x, y);
    }
}
