/*
 * Draws the wobble texture as a small marker above or below an anchor actor and bobs it up and
 * down around that rest height.
 */
package sprite;

import app.assets2.Textures;
import app.scene.Actor;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import app.screen.ScreenMetrics;

public class WobbleSprite extends Actor {
    private float phase;
    private float baseY;

    /**
     * Mode 1 places the sprite above anchor. Any other mode places it below. baseY is the rest height
     * for the bobbing.
     */
    public WobbleSprite(Actor anchor, int mode) {
        createRegion(mode);
        fitWidth(0.1f);
        centerX(anchor.getCenterX());
        float y = (mode == 1) ? anchor.getWorldY() + anchor.getHeight() * 0.8f
                : anchor.getWorldY() - getHeight() * 0.8f;
        setY(y);
        baseY = getWorldY();
    }

    private void createRegion(int mode) {
        // Mode 2 uses the shared region as is; other modes flip a separate region vertically, so
        // the shared one stays unflipped.
        TextureRegion reg = (mode == 2) ? Textures.wobble : new TextureRegion(Textures.wobble);
        if (mode != 2) {
            reg.flip(false, true);
        }
        setRegion(reg);
    }

    @Override
    public void update() {
        super.update();
        phase += ScreenMetrics.deltaTime * 0.15f;
        // Amplitude is 15% of the sprite's width; phase grows 0.15 per deltaTime unit, so one full
        // bob takes about 2π / 0.15 ≈ 42 units.
        setY(baseY + (float)Math.sin(phase) * getWidth() * 0.15f);
    }
}
