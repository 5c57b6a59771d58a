/*
 * Button that flips SoundManager's music setting on each press and shows the on or off texture to
 * match.
 */
package app.ui;

import app.assets.SoundManager;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class MusicToggleButton extends ButtonBase {
    private TextureRegion onRegion;
    private TextureRegion offRegion;

    public MusicToggleButton(TextureRegion onRegion, TextureRegion offRegion) {
        this.onRegion = onRegion;
        this.offRegion = offRegion;
        this.refreshTexture();
    }

    private void refreshTexture() {
        this.setRegion(SoundManager.isMusicEnabled() ? this.onRegion : this.offRegion);
    }

    @Override
    public void update() {
        super.update();

        if (this.isActive()) {
            if (SoundManager.isMusicEnabled()) {
                SoundManager.setMusicEnabled(false, true);
            } else {
                SoundManager.setMusicEnabled(true, true);
            }

            // The texture is read from SoundManager again after the toggle, so it shows the
            // setting as the manager now reports it.
            this.refreshTexture();
        }
    }
}
