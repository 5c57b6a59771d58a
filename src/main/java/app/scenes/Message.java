/*
 * Plain message scene with a text label wrapped at 70% of the scene width and centred at (0.5,
 * 0.565). The second constructor also adds a title and lets the caller choose the font. Both use
 * GameScene's no-argument constructor.
 */
package app.scenes;

import app.assets.Fonts;
import app.scene.Actor;
import app.text.WrappedTextLabel;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

/**
 * Generic message scene with optional title.
 */
public class Message extends GameScene {

    public Message(String text) {
        Actor msg = new WrappedTextLabel(Fonts.font, text, getWidth() * 0.7f);
        addChild(msg);
        msg.setCenter(0.5f, 0.565f);
    }

    public Message(String header, BitmapFont font, String text) {
        addTitle(header);
        Actor msg = new WrappedTextLabel(font, text, getWidth() * 0.7f);
        addChild(msg);
        msg.setCenter(0.5f, 0.565f);
    }
}
