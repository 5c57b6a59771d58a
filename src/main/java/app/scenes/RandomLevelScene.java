/*
 * Popup shown once all levels are passed. It shows a congratulation title, a message and a play
 * button, and the play button starts a randomly chosen level.
 */
package app.scenes;

import app.assets.Fonts;
import app.assets.LocalizedStrings;
import app.assets2.Textures;
import app.game.GameState;
import app.ui.ButtonBase;

public class RandomLevelScene extends GameScene {

    private ButtonBase randomButton;

    public RandomLevelScene () {
        super(1.0f);

        addTitle(LocalizedStrings.congratsLabel[LocalizedStrings.counter]);

        addWrappedLabel(Fonts.bodyFont, LocalizedStrings.allLevelsPassedMessage[LocalizedStrings.counter], 0.5f, 0.58f, 0.65f);

        randomButton = addSprite(Textures.wideBar, 0.36f, 0.5f, 0.84f);

        randomButton.setCaption(Fonts.bodyFont, LocalizedStrings.playLabel[LocalizedStrings.counter]);
    }

    @Override
    public void update() {
        // update is overridden instead of updateButtons, so the button is polled in every phase,
        // including the fades.
        super.update();

        if(randomButton.isActive()){
            // Math.random() is in [0, 1), so the floor of it times 4381 is 0 to 4380, and adding
            // 50 gives a level from 50 to 4430 inclusive.
            int lvl = (int)Math.floor(Math.random() * (4430f - 50f + 1)) + 50;
            GameState.getInstance().level = lvl;
            GameState.getInstance().startLevel(0);
        }
    }
}
