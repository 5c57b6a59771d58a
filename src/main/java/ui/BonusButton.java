/*
 * On-screen control for one bonus type, showing the bonus icon, a buy button captioned with the
 * bonus cost, and a panel counting how many the player owns. Each update refreshes the count,
 * attempts a purchase while the button is active, and shows a hint when the icon is pressed. Gold
 * and bonus counts live in the shared GameData singleton, so the label also reflects changes made
 * elsewhere.
 */
package ui;

import app.assets.Fonts;
import app.assets.LocalizedStrings;
import app.assets.SoundManager;
import app.data.GameData;
import app.data.LevelTextures;
import app.assets2.Textures;
import app.scenes.Message;
import app.scenes.GoldShopScreen;
import app.messaging.Messenger;
import app.monetization.EventLogger;
import app.scene.Actor;
import app.text.TextLabel;
import app.ui.ButtonBase;

public class BonusButton extends Actor {

    private int bonusType;

    private ButtonBase button;
    private TextLabel label;

    public BonusButton(Actor parent, float relativeWidth, int bonusType) {
        this.bonusType = bonusType;

        parent.addChild(this);

        setRegion(LevelTextures.getIcon(bonusType));
        fitWidth(relativeWidth);

        setupButton();
        setupLabel();
    }

    private void setupButton() {

        button = addSprite(Textures.buttonTexture, 1.05f, 0.5f, 1.3f);
        button.setCaption(Fonts.mainFont, "" + LevelTextures.getCost(bonusType));
    }

    private void setupLabel() {
        Actor panel = addRegion(Textures.panelTexture, 0.98f, 0.5f, -0.3f);
        label = panel.addLabel(Fonts.mainFont, "", 0, 0);
        updateLabel();
    }

    private void purchaseBonus() {

        if (button.isActive()) {
            // Gold must be at least the cost. For example, with a cost of 50, a balance of 50
            // succeeds and leaves 0, while 49 opens the gold shop and shows the not-enough-gold
            // message instead.
            if (GameData.getInstance().getGold() >= LevelTextures.getCost(bonusType)) {

                GameData.getInstance().addBonus(bonusType, 1);
                GameData.getInstance().spendGold(LevelTextures.getCost(bonusType));

                EventLogger.getInstance().logEvent("Bonus Bought: " + bonusType);

                SoundManager.playSound(SoundManager.buySound);
            } else {

                Messenger.getInstance().send(new GoldShopScreen());
                Messenger.getInstance().send(new Message(LocalizedStrings.notEnoughGold[LocalizedStrings.counter]));
            }
        }

    }

    private void showHint() {

        // A hint appears only when this actor was just pressed and the buy button was not just
        // released in the same update. Bonus types other than 1, 2 and 3 have no hint, so nothing
        // is sent for them.
        if (isJustPressed() && !button.isJustReleased()) {
            String message = null;

            switch(bonusType) {
                case 1:
                    message = LocalizedStrings.collectHint[LocalizedStrings.counter];
                    break;

                case 2:
                    message = LocalizedStrings.swapHint[LocalizedStrings.counter];
                    break;

                case 3:
                    message = LocalizedStrings.radiusHint[LocalizedStrings.counter];
                    break;
            }

            if (message != null) {
                Messenger.getInstance().send(new Message(message));
            }
        }

    }

    private void updateLabel() {
        label.setText("" + GameData.getInstance().getBonusCount(bonusType));
        label.setCenter(0.5f, 0.5f);
    }

    @Override
    public void update() {
        super.update();

        updateLabel();
        purchaseBonus();

        showHint();
    }
}
