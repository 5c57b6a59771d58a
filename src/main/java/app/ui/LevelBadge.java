/*
 * Level badge button whose texture LevelTextures picks for its level. While animating it pulses
 * its scale on a sine wave each update; when built with the flag set it also carries a label
 * showing GameData's displayed level for it, rewritten only when that number changes. setAnimating
 * switches the pulse on or off and attaches a PulseAction only when turning it on.
 */
package app.ui;

import app.actions.PulseAction;
import app.assets.Fonts;
import app.data.GameData;
import app.data.LevelTextures;
import app.scene.Actor;
import app.text.TextLabel;

public class LevelBadge extends ButtonBase {
    private int level;
    private TextLabel badgeLabel;
    private boolean animating;
    private float phase;
    /**
     * Starts at -1 so the first update writes the label, unless displayedLevel itself returns -1.
     */
    int shownLevel;

    public LevelBadge(Actor actor, float size, int level, boolean useLargeFont) {
        this.level = 0;
        this.animating = false;
        this.phase = 0.0f;
        this.shownLevel = -1;

        this.level = level;

        actor.addChild(this);
        this.setRegion(LevelTextures.forLevel(this.level));
        this.fitWidth(size);

        this.setLevel(level);

        if (useLargeFont) {
            this.addLabel();
        }
    }

    private void setLevel(int level) {
        this.level = level;
    }

    private void addLabel() {
        this.badgeLabel = new TextLabel(Fonts.levelFont, "");
        this.addChild(this.badgeLabel);

        this.badgeLabel.setCenter(0.5f, 0.4f);
    }

    private void animate() {
        if (this.animating) {
            // Phase wraps near 2π after about 63 steps of 0.1, and the scale swings between 0.9
            // and 1.1; this runs after super.update, so it overrides the base press scaling.
            this.phase += 0.1f;
            if (this.phase >= 6.28f) {
                this.phase -= 6.28f;
            }

            this.setScale((float) (1.0 + Math.sin(this.phase) * 0.1f));
        } else if (this.phase != 0.0f) {
            // When an animation stops, scale and phase reset so the next animation starts from
            // rest; a badge at rest keeps the press feedback of the base class.
            this.setScale(1.0f);
            this.phase = 0.0f;
        }
    }

    private void refreshLabel() {
        if (this.badgeLabel != null && this.shownLevel != GameData.getInstance().displayedLevel(this.level)) {
            this.shownLevel = GameData.getInstance().displayedLevel(this.level);
            this.badgeLabel.setText("" + this.shownLevel);
            this.badgeLabel.setCenter(0.25f, 0.8f);
        }
    }

    @Override
    public void update() {
        super.update();

        this.animate();
        this.refreshLabel();
    }

    public int getLevel() {
        return this.level;
    }

    public void setAnimating(boolean animating) {
        this.animating = animating;

        PulseAction action = null;
        if (animating) {
            action = new PulseAction(0.025f);
        }

        this.setAction(action);
    }
}
