/*
 * Scene shown when a treasure is found. It has a small-font title, a badge whose region
 * RewardTable picks for the given type, and a wide card sprite that acts as the next button. Each
 * update runs the base update and the screen updater, plays the level-completed sound once, and
 * pushes a new LevelSelectScreen while the next button is active.
 */
package app.scenes;

import app.assets.Fonts;
import app.assets.LocalizedStrings;
import app.assets.SoundManager;
import app.assets2.Textures;
import app.screen.ScreenUpdater;
import app.messaging.Messenger;
import app.scene.Actor;
import app.scoring.RewardTable;
import app.ui.ButtonBase;

/**
 * Treasure found screen showing the badge for the given treasure type.
 */
public class LevelIntroScreen extends GameScene {

    /**
     * Set on the first updateButtons call, so the sound plays once per scene instance.
     */
    private boolean started = false;
    private ButtonBase nextButton;

    public LevelIntroScreen(int treasureType) {
        super(1.0f, 0.5f, 0.45f, true);
        addTitleWithFont(LocalizedStrings.treasureFound[LocalizedStrings.counter], Fonts.smallFont);
        addLevelBadge(treasureType);
        nextButton = addSprite(Textures.wideCard, 0.21f, 0.5f, 0.835f);
    }

    private void addLevelBadge(int treasureType) {
        Actor badge = new Actor();
        addChild(badge);
        badge.setRegion(RewardTable.getRegion(treasureType));
        badge.fitToSize(0.45f, 0.45f);
        badge.setCenter(0.5f, 0.57f);
    }

    @Override
    protected void updateButtons() {
        super.updateButtons();
        ScreenUpdater.update();

        // Play the sound only on the first update
        if (!started) {
            started = true;
            SoundManager.playSound(SoundManager.levelCompletedSound);
        }

        // A new LevelSelectScreen is pushed on each update in which the button reports active.
        if (nextButton != null && nextButton.isActive()) {
            Messenger.getInstance().push(new LevelSelectScreen());
        }
    }
}
