/*
 * Dialog scene with the tutorial title, indexed by LocalizedStrings.counter, and a text label
 * wrapped at 70% of the scene width and centred at (0.5, 0.565). dismiss adds the default button.
 */
package app.scenes;

import app.assets.Fonts;
import app.assets.LocalizedStrings;
import app.scene.Actor;
import app.text.WrappedTextLabel;

/**
 * Dialog scene showing text under the tutorial title.
 */
public class DialogScreen extends GameScene {

    public DialogScreen(String text, float alpha) {
        super(alpha, 0.5f, 0.45f, false);
        addTitle(LocalizedStrings.tutorialLabel[LocalizedStrings.counter]);

        Actor label = new WrappedTextLabel(Fonts.font, text, getWidth() * 0.7f);
        addChild(label);
        label.setCenter(0.5f, 0.565f);
    }

    public void dismiss() {
        addDefaultButton();
    }
}
