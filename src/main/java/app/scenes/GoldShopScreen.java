/*
 * Gold shop scene. The constructor places three gold-pack popups in a row, then the title and a
 * gold counter. It adds a no-ads hint bar only while the player lacks the no-ads purchase, and
 * finally asks the billing controller to check availability. On each updateButtons call the scene
 * starts its fade-out if the main button is active and rewrites the counter.
 */
package app.scenes;

import app.assets.Fonts;
import app.assets.LocalizedStrings;
import app.assets2.Textures;
import app.data.GameData;
import app.monetization.BillingController;
import app.scene.Actor;
import ui.TextPopup;
import app.text.TextLabel;

/**
 * Gold shop with coin packs and "no ads" option.
 */
public class GoldShopScreen extends GameScene {

    private TextLabel coinLabel;

    public GoldShopScreen() {
        super(1.0f, 0.5f, 0.45f, true);
        addGoldPacks();
        addTitle(LocalizedStrings.shop[LocalizedStrings.counter].toUpperCase());
        buildLayout();
        addNoAdsButton();
        BillingController.getInstance().checkAvailability();
    }

    private void buildLayout() {
        addRegion(Textures.iconC, 0.12f, 0.35f, 0.84f);

        // Coin count display
        Actor coinBg = addRegion(Textures.sliderBar, 0.32f, 0.59f, 0.84f);
        // The label starts empty and is filled by refreshCoinCount, so coinLabel must be assigned
        // before that call.
        coinLabel = coinBg.addLabel(Fonts.font, "", 0.0f, 0.0f);
        refreshCoinCount();
    }

    private void addGoldPacks() {
        // The index picks both the product key and the slot: x = 0.27 + i * 0.23 gives 0.27, 0.50
        // and 0.73, all at y 0.57.
        for (int i = 0; i < 3; i++) {
            String productKey = "";
            switch (i) {
                case 0: productKey = "gold_1_dollar"; break;
                case 1: productKey = "gold_3_dollars"; break;
                case 2: productKey = "gold_5_dollars"; break;
            }
            new TextPopup(this, 0.18f, productKey)
                .setCenter(0.27f + i * 0.23f, 0.57f);
        }
    }

    private void addNoAdsButton() {
        if (!GameData.getInstance().hasNoAds()) {
            Actor noAdsBar = addRegion(Textures.barWide, 0.7f, 0.5f, 1.05f);
            noAdsBar.addWrappedLabel(Fonts.smallFont, LocalizedStrings.removeAdsHint[LocalizedStrings.counter], 0.5f, 0.5f, 0.8f);
        }
    }

    private void refreshCoinCount() {
        coinLabel.setText("" + GameData.getInstance().getGold());
        // Centring again after setText keeps the number centred when its digit count, and so its
        // width, changes.
        coinLabel.setCenter(0.5f, 0.45f);
    }

    @Override
    protected void updateButtons() {
        if (mainButton.isActive()) startFadeOut();
        refreshCoinCount();
    }
}
