/*
 * Popup shown when a level is completed. The constructor builds the coin display, three level
 * icons with up to three emblems, an optional x3 bonus button and a next button. It also credits
 * any combo streak, adds a rate button past level 12, logs gold at every tenth completed level,
 * and unlocks bonus content from level 21. Each interactive frame handles, in order: the rate
 * button, a pending new-level intro, a rewarded-video payout, then navigation buttons.
 */
package app.scenes;

import app.ads.AdService;
import app.assets.Fonts;
import app.assets.LocalizedStrings;
import app.assets.SoundManager;
import app.assets2.Textures;
import app.data.GameData;
import app.game.GameState;
import app.messaging.Messenger;
import app.monetization.BillingController;
import app.monetization.EventLogger;
import app.navigation.SceneManager;
import app.scene.Actor;
import app.scoring.ComboTracker;
import app.text.TextLabel;
import app.ui.ButtonBase;
import ui.FadeTimer;

public class LevelStartScene extends GameScene {

    private int coins;
    /**
     * Stays -1 unless showLastScore finds a level for the finished streak. hasNewLevel marks that
     * the intro is still to be sent.
     */
    private int newLevelIndex = -1;
    private boolean hasNewLevel = false;
    private TextLabel coinLabel;
    private ButtonBase nextButton, bonusButton, rateButton;


    /**
     * iconCount is how many of the three icons get an emblem. coins is the reward shown on the
     * coin display.
     */
    public LevelStartScene(int iconCount, int coins) {
        super(0.95f, 0.5f, 0.45f, true);

        this.coins = coins;

        SoundManager.playSound(SoundManager.levelCompletedSound);

        addCoinDisplay();
        addLevelIcons(iconCount);

        addTopButtons();
        showLastScore();

        addRateButton();
        showGoldMessage();

        unlockBonus();
    }

    private void addRateButton(){
        // Shown only after level 12, and only when the no-ads flag is off.
        if(GameState.getInstance().level > 12 && !GameData.getInstance().hasNoAds()){
            rateButton = addSprite(Textures.wideBar, 0.3f, 0.5f, 1.15f);
            rateButton.setCaption(Fonts.largeFont, LocalizedStrings.rateLabel[LocalizedStrings.counter]);
        }
    }
    private void unlockBonus(){
        if(GameState.getInstance().level >= 21 && !GameData.getInstance().hasNoAds()){
            // Billing's onPause is called before the bonus content is unlocked.
            BillingController.getInstance().onPause();
            GameData.getInstance().unlockBonusContent();
        }
    }

    private void collectReward(){
        if(AdService.rewardReady){
            // rewardReady is raised by the ad flow after the video started from the bonus button.
            // Twice the coins are added and three times are shown: for example, coins 40 adds 80
            // and the label reads 120.
            GameData.getInstance().addCoins(coins * 2);
            coinLabel.setText(coins * 3 + "");
            SoundManager.playSound(SoundManager.buySound);
            Messenger.getInstance().send(new Message(LocalizedStrings.tripledMessage[LocalizedStrings.counter]));
            // The flag is cleared and the button removed, so the payout happens only once.
            AdService.rewardReady = false;
            removeChild(bonusButton);
            bonusButton = null;
        }
    }

    private void addTopButtons(){
        // The x3 bonus button exists only from level 5 on, so it must be null-checked wherever it
        // is used.
        if(GameState.getInstance().level > 4) {
            bonusButton = new ButtonBase(Textures.footer);
            addChild(bonusButton);
            bonusButton.fitWidth(0.2f);
            bonusButton.setCenter(0.68f, 0.68f);
            bonusButton.addLabel(Fonts.largeFont, "x3", 0.32f, 0.5f);
            bonusButton.addRegion(Textures.badge, 0.3f, 0.65f, 0.5f);
        }

        nextButton = new ButtonBase(Textures.wideBar);
        addChild(nextButton);
        nextButton.fitWidth(0.45f);
        nextButton.setCenter(0.5f, 0.9f);
        nextButton.setCaption(Fonts.bodyFont, LocalizedStrings.nextLabel[LocalizedStrings.counter].toUpperCase());


    }

    private void showLastScore(){
        int score = ComboTracker.getInstance().getStreak();

        // A positive streak is reset so it cannot be counted again, and its value is added as
        // coins.
        if(score > 0){
            ComboTracker.getInstance().resetStreak();
            int index = ComboTracker.getInstance().levelFor(score);
            GameData.getInstance().addCoins(score);

            // A negative index means no new level for this streak. A valid one is shown later by
            // dispatchNewLevel rather than from the constructor.
            if(index >= 0){
                hasNewLevel = true;
                newLevelIndex = index;
            }

            addRegion(Textures.chip, 0.145f, 0.45f, 0.587f);
            addLabel(Fonts.bodyFont, "x" + score, 0.55f, 0.61f);
        }
    }

    private void addCoinDisplay(){
        Actor back = new Actor(Textures.barWide);
        addChild(back);
        back.fitWidth(0.33f);
        back.setCenter(0.52f, 0.68f);

        Actor image = new Actor();
        image.setRegion(Textures.iconC);
        addChild(image);
        image.fitWidth(0.12f);
        image.setCenter(0.28f, 0.68f);

        TextLabel label = new TextLabel(Fonts.bodyFont, "" + coins);
        back.addChild(label);
        label.setCenter(0.5f, 0.5f);

        coinLabel = label;
    }

    private void addLevelIcons(int value){
        // There are three icons. The middle one is larger and placed higher, and the outer two are
        // tilted -20 and 20 degrees.
        for(int i = 0; i < 3; i ++){
            float angle = 0f;
            if(i == 0) angle = -20f;
            if(i == 2) angle = 20f;

            Actor image = new Actor(Textures.iconB);
            addChild(image);
            image.fitWidth(i % 2 == 1 ? 0.24f : 0.2f);
            image.setCenter(0.3f + 0.2f * i, i % 2 == 1 ? 0.325f : 0.37f);
            image.setRotation(angle);

            // An icon gets an emblem while value is at least its 1-based position. For example,
            // value 2 fills the first two icons. The FadeTimer arguments grow as 20, 40 and 60
            // across the icons.
            if(value >= (i + 1)){
                Actor emblem = new FadeTimer(20 * (i + 1), i);
                emblem.setRegion(Textures.emblem);
                image.addChild(emblem);
                emblem.fitWidth(0.9f);
                emblem.setCenter(0.49f, 0.5f);
                emblem.setRotation(angle);
            }

        }

        // Added after the icons.
        addRegion(Textures.midPanel, 1.0f, 0.5f, 0.55f);
    }

    private void showGoldMessage(){
        // Fires at every multiple of ten completed levels, including 0. Gold is rounded down to
        // thousands, so 12345 is logged as 12000.
        if(GameData.getInstance().getCompletedLevels() % 10 == 0){
            String message = "Gold At Level " + GameData.getInstance().getCompletedLevels() + ": ";
            message += (GameData.getInstance().getGold() / 1000) * 1000;
            EventLogger.getInstance().logError(message);
        }
    }

    private void handleButtons(){
        // mainButton exists because the constructor passed true to the super constructor.
        if(mainButton.isActive()){
            SceneManager.getInstance().showScene(2);
        }


        if(nextButton.isActive()){
            // The level advances only while the next one is below 4432. For example, 4430 moves on
            // to 4431, but 4431 goes to scene 2 instead.
            if((GameState.getInstance().level + 1) < 4432){
                GameState.getInstance().level ++;
                GameState.getInstance().startLevel(0);
            }else{
                SceneManager.getInstance().showScene(2);
            }
        }

        if(bonusButton != null && bonusButton.isActive()){
            if(AdService.isVideoReady()){
                // The reward comes back through AdService.rewardReady, which collectReward reads.
                AdService.showVideo(2);
            }else{
                Messenger.getInstance().send(new Message(LocalizedStrings.videoNotReadyMessage[LocalizedStrings.counter]));
            }
        }
    }

    private void dispatchNewLevel(){
        if(hasNewLevel){
            // The flag is cleared before sending, so the intro is sent only once.
            hasNewLevel = false;
            Messenger.getInstance().send(new LevelIntroScreen(newLevelIndex));
        }
    }

    private void handleRateButton(){
        if(rateButton != null && rateButton.isActive()){
            GameData.getInstance().consumeSkip();

            removeChild(rateButton);
            rateButton = null;
        }
    }

    @Override
    protected void updateButtons() {
        handleRateButton();
        dispatchNewLevel();
        collectReward();
        handleButtons();
    }
}
