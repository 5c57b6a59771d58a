/*
 * Popup shown when a level is lost. It is built without the default button, plays the failure
 * sound, clears AdService.retryPending, and then builds the title and buttons for one of two
 * layouts. With an extra turn available, the layout also shows a 100-gold continue strip, the
 * player's current gold and a reward marker. Each frame in phase 1, updateButtons routes the taps:
 * continue restarts the level, quit shows scene 2, and the gold strip spends 100 gold and reports
 * choice 10 to the listener. A pending retry reports choice 3, and skip spends 100 gold to move
 * past the level.
 */
package app.scenes;

import app.ads.AdService;
import app.assets.Fonts;
import app.assets.LocalizedStrings;
import app.assets.SoundManager;
import app.assets2.Textures;
import app.data.GameData;
import app.game.GameState;
import app.listeners.LevelFailedListener;
import app.messaging.Messenger;
import app.monetization.EventLogger;
import app.navigation.SceneManager;
import app.scene.Actor;
import app.text.TextLabel;
import app.text.WrappedTextLabel;
import app.ui.ButtonBase;
import app.ui.RewardButton;

public class LevelFailedScene extends GameScene {

    private LevelFailedListener listener;
    private TextLabel titleLabel;
    private ButtonBase continueButton, quitButton, watchAdButton, skipButton;

    public LevelFailedScene(boolean extraTurnAvailable, LevelFailedListener listener) {
        super(false);


        SoundManager.playSound(SoundManager.levelFailedSound);

        // Clearing the flag here stops a retry left over from earlier from firing onRetry on this
        // popup's first interactive frame.
        AdService.retryPending = false;

        this.listener = listener;

        // buildTitle must run before buildButtons, because the extra-turn branch of buildButtons
        // repositions titleLabel.
        buildTitle(extraTurnAvailable);
        addRegion(Textures.mainPanel, 0.81f, 0.5f, 0.24f);
        buildButtons(extraTurnAvailable);
    }

    private void onContinue(){
        listener.onChoice(10);
        startFadeOut();
    }

    private void onRetry(){
        listener.onChoice(3);
        AdService.retryPending = false;
        startFadeOut();
    }

    private void buildButtons(boolean extraTurnAvailable){
        removeChild(mainButton);

        continueButton = new ButtonBase(Textures.slotD);
        addChild(continueButton);
        // With an extra turn, both buttons are smaller (0.14) and sit side by side at the right,
        // at y 0.71. Otherwise they are 0.2 wide, spread to either side, at y 0.68.
        continueButton.fitWidth(extraTurnAvailable ? 0.14f : 0.2f);
        continueButton.setCenter(extraTurnAvailable ? 0.73f : 0.65f, extraTurnAvailable ? 0.71f : 0.68f);

        quitButton = new ButtonBase(Textures.slotE);
        addChild(quitButton);
        quitButton.fitWidth(extraTurnAvailable ? 0.14f : 0.2f);
        quitButton.setCenter(extraTurnAvailable ? 0.58f : 0.35f, extraTurnAvailable ? 0.71f : 0.68f);

        if(extraTurnAvailable){
            watchAdButton = addSprite(Textures.strip, 0.35f, 0.5f, 0.54f);
            watchAdButton.setCaptionAt(Fonts.bodyFont, "100", 0.4f, 0.5f);
            watchAdButton.addRegion(Textures.iconC, 0.25f, 0.7f, 0.5f);

            Actor plate = addRegion(Textures.plateB, 0.23f, 0.38f, 0.71f);
            plate.addRegion(Textures.iconC, 0.4f, -0.22f, 0.5f);
            plate.addLabel(Fonts.largeFont, GameData.getInstance().getGold() + "", 0.5f, 0.5f);

            watchAdButton.centerRelativeY(0.5f);
            // titleLabel is only assigned in buildTitle's extra-turn branch, which is why this
            // call sits inside the same condition.
            titleLabel.centerRelativeY(0.425f);
            RewardButton.addRewardUnavailable(this, 0.35f, 0.5f, 0.6f, "level_failed");
        }
    }

    private void buildTitle(boolean extraTurnAvailable){

        if(extraTurnAvailable){
            // The "%" placeholder in the localized text becomes the number of extra turns, 10.
            titleLabel = new WrappedTextLabel(Fonts.largeFont, LocalizedStrings.extraTurnsPlural[LocalizedStrings.counter].replace("%", "10"), getWidth() * 0.8f);
            addChild(titleLabel);
            titleLabel.setCenter(0.5f, 0.46f);
        }else{
            Actor title = new WrappedTextLabel(Fonts.bodyFont, LocalizedStrings.tryAgain[LocalizedStrings.counter].toUpperCase() + "!", getWidth() * 0.7f);

            addChild(title);
            title.setCenter(0.515f, 0.5f);
        }
    }

    @Override
    public void updateButtons() {
        super.updateButtons();

        if(continueButton.isActive()){
            GameState.getInstance().startLevel(0);
        }

        if(quitButton.isActive()){
            SceneManager.getInstance().showScene(2);
        }

        if(watchAdButton != null && watchAdButton.isActive()){
            // The cost matches the "100" caption drawn on the strip.
            if(GameData.getInstance().getGold() >= 100){
                GameData.getInstance().spendGold(100);
                EventLogger.getInstance().logError("Continue Level " + GameState.getInstance().level);
                onContinue();
            }else{
                // When gold is short, both the gold shop and a not-enough-gold message are sent.
                Messenger.getInstance().send(new GoldShopScreen());
                Messenger.getInstance().send(new Message(LocalizedStrings.notEnoughGold[LocalizedStrings.counter]));
            }

        }

        // The flag is set outside this class and polled every frame. onRetry clears it, so each
        // request is handled once.
        if(AdService.retryPending){
            onRetry();
        }

        if(skipButton != null && skipButton.isActive()){
            // Skipping also costs 100 gold. On success it records the current level as the last
            // level and returns to scene 2.
            if(GameData.getInstance().getGold() >= 100){
                SoundManager.playSound(SoundManager.buySound);
                GameData.getInstance().spendGold(100);
                GameData.getInstance().setLastLevel(GameState.getInstance().level);
                SceneManager.getInstance().showScene(2);
                EventLogger.getInstance().logError("Skip Level " + GameState.getInstance().level);
            }else{
                Messenger.getInstance().send(new Message(LocalizedStrings.notEnoughGold[LocalizedStrings.counter]));
            }
        }
    }

}
