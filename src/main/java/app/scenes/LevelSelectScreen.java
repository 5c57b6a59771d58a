/*
 * Treasury browser in which two arrow buttons step through levels 0 to 11, one level at a time.
 * showLevel replaces the single level icon. If the player's coins reach the level's point cost
 * from RewardTable, it shows the reward region. Otherwise it shows a locked tile with the needed
 * amount and a coin chip. The coin total label is built once in the constructor and is not
 * refreshed afterwards.
 */
package app.scenes;

import app.assets.Fonts;
import app.assets.LocalizedStrings;
import app.assets2.Textures;
import app.data.GameData;
import app.screen.ScreenUpdater;
import app.scene.Actor;
import app.scoring.RewardTable;
import app.ui.ButtonBase;

/**
 * Treasury level selection screen.
 */
public class LevelSelectScreen extends GameScene {

    private ButtonBase prevButton;
    private ButtonBase nextButton;
    private Actor levelIcon;
    /**
     * After each showLevel call this holds the clamped level, so it stays within 0 to 11.
     */
    private int currentLevel = 0;

    public LevelSelectScreen() {
        super(1.0f, 0.5f, 0.45f, true);
        addTitle(LocalizedStrings.treasury[LocalizedStrings.counter]);
        addArrowButtons();
        buildLevelLabel();
        showLevel(currentLevel);
    }

    private void addArrowButtons() {
        addChild(prevButton = new ButtonBase(Textures.cardA));
        prevButton.fitWidth(0.1f);
        prevButton.setCenter(0.22f, 0.57f);

        addChild(nextButton = new ButtonBase(Textures.cardB));
        nextButton.fitWidth(0.1f);
        nextButton.setCenter(0.78f, 0.57f);
    }

    private void buildLevelLabel() {
        int coins = GameData.getInstance().getCoins();
        Actor text = addLabel(Fonts.font, LocalizedStrings.youHave[LocalizedStrings.counter] + " " + coins, 0.45f, 0.84f);
        Actor coinIcon = addRegion(Textures.chip, 0.11f, 0.59f, 0.84f);
        // Puts the chip just right of the text: its x is the text's right edge plus 1% of the
        // scene width.
        coinIcon.setX(text.getX() + text.getWidth() + getWidth() * 0.01f);
    }

    private boolean hasEnoughCoins(int level) {
        return GameData.getInstance().getCoins() >= RewardTable.getPoints(level);
    }

    private void showLevel(int level) {
        // Removing the old icon first keeps one icon, with its labels, on screen.
        if (levelIcon != null) removeChild(levelIcon);

        // The clamp stops the arrows at the ends. From level 0 the previous arrow calls
        // showLevel(-1), which rebuilds level 0. From level 11 the next arrow rebuilds level 11.
        if (level < 0) level = 0;
        if (level >= 12) level = 11;

        currentLevel = level;
        addChild(levelIcon = new Actor());

        if (hasEnoughCoins(level)) {
            levelIcon.setRegion(RewardTable.getRegion(level));
            levelIcon.fitToSize(0.45f, 0.45f);
            levelIcon.setCenter(0.5f, 0.57f);
        } else {
            levelIcon.setRegion(Textures.tileE);
            levelIcon.fitWidth(0.3f);
            levelIcon.setCenter(0.5f, 0.525f);
            Actor text = levelIcon.addLabel(Fonts.font, LocalizedStrings.needLabel[LocalizedStrings.counter] + " " + RewardTable.getPoints(level), 0.4f, 1.25f);
            Actor coinIcon = levelIcon.addRegion(Textures.chip, 0.275f, 0.6f, 1.25f);
            // Same spacing rule as the header chip, measured against the need label inside the
            // icon.
            coinIcon.setX(text.getX() + text.getWidth() + getWidth() * 0.01f);
        }
    }

    @Override
    public void updateButtons() {
        super.updateButtons();
        ScreenUpdater.update();

        // Both checks run in the same update. If both arrows are active the moves cancel: from
        // level 5, previous shows 4 and then next shows 5 again.
        if (prevButton.isActive()) showLevel(currentLevel - 1);
        if (nextButton.isActive()) showLevel(currentLevel + 1);
    }
}
