/*
 * Button that flips SoundManager's sound-effects setting on each press and swaps between its on
 * and off textures to match.
 */
package app.ui;

import app.assets.SoundManager;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class SoundToggleButton extends ButtonBase {
    private TextureRegion onRegion;
    private TextureRegion offRegion;

    public SoundToggleButton(TextureRegion onRegion, TextureRegion offRegion) {
        this.onRegion = onRegion;
        this.offRegion = offRegion;
        this.refreshTexture();
    }

    private void refreshTexture() {
        this.setRegion(SoundManager.isSoundEnabled() ? this.onRegion : this.offRegion);
    }

    @Override
    public void update() {
        super.update();

        if (this.isActive()) {
            if (SoundManager.isSoundEnabled()) {
                SoundManager.setSoundEnabled(false, true);
            } else {
                SoundManager.setSoundEnabled(true, true);
            }

            // Reading the setting back after the toggle keeps the texture in line with whatever
            // SoundManager now reports.
            this.refreshTexture();
        }
    }
}
