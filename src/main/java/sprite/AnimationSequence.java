/*
 * Plays a list of EffectConfig steps one at a time as an on-screen guide. Each step may highlight
 * a parent actor, show a DialogScreen built from its text and add a bobbing WobbleSprite beside
 * that parent. update moves on when the parent is tapped, or for a parentless step when its dialog
 * reports fixed. It calls advance, which clears the old dialog and overlay, before loadCurrent
 * builds the next ones, and index is the only progress state.
 */
package sprite;

import app.scene.Actor;
import app.assets2.Textures;
import app.scenes.DialogScreen;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import app.screen.ScreenMetrics;
import app.screen.ScreenUpdater;

import java.util.ArrayList;

public class AnimationSequence extends Actor {
    private ArrayList<EffectConfig> steps = new ArrayList<>();
    private DialogScreen dialog;
    private WobbleSprite overlay;
    /**
     * Position in steps; it equals steps.size() once finished, so currentConfig must only run
     * after an isFinished check.
     */
    private int index = 0;

    public AnimationSequence() {
        setRegion(Textures.smallIcon);
        setAlpha(0.5f);
        resetToScreen();
    }

    private EffectConfig currentConfig() {
        return steps.get(index);
    }

    @Override
    public void update() {
        super.update();
        // Alpha fades toward 0.5 while a step has a parent and toward 0 otherwise, at 0.03 per
        // deltaTime unit; one frame can pass the bound, e.g. 0.49 + 1 * 0.03 = 0.52.
        if (getCurrentParent() != null) {
            if (getCombinedAlpha() < 0.5f) {
                setAlpha(getCombinedAlpha() + ScreenMetrics.deltaTime * 0.03f);
            }
        } else {
            if (getCombinedAlpha() > 0.0f) {
                setAlpha(getCombinedAlpha() - ScreenMetrics.deltaTime * 0.03f);
            }
        }
        if (dialog != null) {
            dialog.update();
        }
        if (overlay != null) {
            overlay.update();
        }

        // Advances when the parent is tapped. A step without a parent advances once its
        // dialog is fixed. That case leaves defer true, so the touch is still consumed.
        boolean defer = true;
        if (getCurrentParent() != null && getCurrentParent().isJustReleased()) {
            advance();
            loadCurrent();
            defer = false;
        }
        if (getCurrentParent() == null) {
            if (dialog != null && dialog.isFixed()) {
                advance();
                loadCurrent();
            }
        }
        // While the sequence is finished the parent is null and no dialog exists, so every such
        // update still consumes the touch.
        if (defer) {
            ScreenUpdater.consumeTouch();
        }
    }

    public void addConfig(EffectConfig config) {
        steps.add(config);
    }

    public Actor getCurrentParent() {
        return !isFinished() ? currentConfig().getParent() : null;
    }

    public boolean isFinished() {
        return index >= steps.size();
    }

    public void advance() {
        index++;
        dialog = null;
        overlay = null;
    }

    /**
     * Adding configs builds nothing: the first step's dialog and overlay appear only after a call
     * to loadCurrent.
     */
    public void loadCurrent() {
        if (isFinished()) {
            return;
        }
        if (currentConfig().hasText()) {
            dialog = currentConfig().build();
            if (getCurrentParent() == null) {
                dialog.dismiss();
            }
        }
        if (currentConfig().isRepeating() && getCurrentParent() != null) {
            overlay = new WobbleSprite(getCurrentParent(), currentConfig().getMode());
        }
    }

    @Override
    public void draw(SpriteBatch batch) {
        super.draw(batch);
        if (isFinished()) {
            return;
        }
        if (dialog != null) {
            dialog.draw(batch);
        }
        EffectConfig cfg = currentConfig();
        if (cfg != null) {
            if (cfg.getParent() != null) {
                cfg.getParent().draw(batch);
            }
            for (Actor a : cfg.getChildren()) {
                a.draw(batch);
            }
        }
        if (overlay != null) {
            overlay.draw(batch);
        }
    }
}
