/*
 * Builds a sprite scaled to full width, refit to full height when that leaves it shorter than the
 * screen, then centred.
 */
package app.scene;

import com.badlogic.gdx.graphics.Texture;
import app.screen.ScreenMetrics;

public class TextureSprite extends Actor {
    public TextureSprite(Texture texture, boolean vertical) {

        this.setTexture(texture);
        this.fitWidth(1);

        // A 100x100 texture in a 1000x500 window stays 1000x1000, centred at y -250.
        if (this.getHeight() < ScreenMetrics.height)
            this.fitHeight(1);

        this.setCenter(0.5f, 0.5f);

    }

    public TextureSprite(Texture texture) {

        this.setTexture(texture);
        this.fitWidth(1);

        if (this.getHeight() < ScreenMetrics.height)
            this.fitHeight(1);

        this.setCenter(0.5f, 0.5f);

    }
}
