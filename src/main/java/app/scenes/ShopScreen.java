/*
 * Shop scene with three bonus buttons for 1, 2 and 3 coins in a row, the title, and a gold counter
 * carrying a button that opens GoldShopScreen. When allowReward is true it also adds a reward
 * button tagged game_shop. Each updateButtons call starts the fade-out if the main button is
 * active, refreshes the gold count, and pushes a new GoldShopScreen while that button is active.
 */
package app.scenes;

import app.assets.Fonts;
import app.assets.LocalizedStrings;
import app.assets2.Textures;
import app.data.GameData;
import app.messaging.Messenger;
import app.scene.Actor;
import ui.BonusButton;
import app.text.TextLabel;
import app.ui.ButtonBase;
import app.ui.RewardButton;

/**
 * Shop with three coin-pack buttons and a button that opens the gold shop.
 */
public class ShopScreen extends GameScene {

    private TextLabel coinLabel;
    private ButtonBase backButton;

    public ShopScreen(boolean allowReward) {
        super(0.95f, 0.5f, 0.45f, true);
        addCoinIcons();
        addTitle(LocalizedStrings.shop[LocalizedStrings.counter].toUpperCase());
        buildLayout();
        if (allowReward) {
            RewardButton.addRewardIfAvailable(this, 0.35f, 0.5f, 1.05f, "game_shop");
        }
    }

    private void buildLayout() {
        addRegion(Textures.iconC, 0.12f, 0.35f, 0.84f);

        // Coin count display
        Actor coinBg = addRegion(Textures.sliderBar, 0.32f, 0.59f, 0.84f);
        coinLabel = coinBg.addLabel(Fonts.font, "", 0.0f, 0.0f);
        refreshCoinCount();

        // Button that opens the gold shop
        backButton = coinBg.addSprite(Textures.portraitB, 0.39f, 1.05f, 0.5f);
    }

    private void addCoinIcons() {
        int i = 0;
        // coins gives each button's amount (1 to 3) and i its slot, so the x positions are 0.27,
        // 0.50 and 0.73.
        for (int coins = 1; coins <= 3; coins++) {
            new BonusButton(this, 0.18f, coins)
                .setCenter(0.27f + i * 0.23f, 0.57f);
            i++;
        }
    }

    private void refreshCoinCount() {
        // The counter shows the gold total, the same value as in GoldShopScreen's counter.
        coinLabel.setText("" + GameData.getInstance().getGold());
        coinLabel.setCenter(0.5f, 0.45f);
    }

    @Override
    protected void updateButtons() {
        if (mainButton.isActive()) startFadeOut();

        refreshCoinCount();

        if (backButton.isActive()) {
            Messenger.getInstance().push(new GoldShopScreen());
        }
    }
}
