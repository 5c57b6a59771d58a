/*
 * Shop entry for one product, keyed by the text id. It shows the product icon, a button captioned
 * with the price, and a panel with the gold amount above a localized coins label. On each update
 * while the button is active, it asks BillingController to purchase that product; the text id is
 * the only link to ProductCatalog and billing.
 */
package ui;

import app.assets.Fonts;
import app.assets.LocalizedStrings;
import app.assets2.Textures;
import app.monetization.BillingController;
import app.monetization.ProductCatalog;
import app.scene.Actor;
import app.ui.ButtonBase;

public class TextPopup extends Actor {

    private String text;

    private ButtonBase button;

    public TextPopup(Actor parent, float relativeWidth, String text) {
        this.text = text;

        parent.addChild(this);

        setRegion(ProductCatalog.getIcon(text));
        fitWidth(relativeWidth);

        setupButton();
        setupLabels();
    }

    private void setupButton() {

        button = addSprite(Textures.buttonTexture, 1.05f, 0.5f, 1.3f);
        button.setCaption(Fonts.mainFont, ProductCatalog.getPriceLabel(text));
    }

    private void setupLabels() {
        Actor panel = addRegion(Textures.panelTexture, 0.98f, 0.5f, -0.3f);

        panel.addLabel(Fonts.mainFont, "" + ProductCatalog.getGoldAmount(text), 0.5f, 0.5f);
        panel.addLabel(Fonts.smallFont, LocalizedStrings.coinsLabel[LocalizedStrings.counter], 0.5f, -0.35f);
    }

    private void playAudio() {
        if (button.isActive()) {
            BillingController.getInstance().purchase(text);
        }
    }

    @Override
    public void update() {
        super.update();

        playAudio();
    }
}
