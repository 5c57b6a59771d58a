package app.scenes;

import app.assets.Fonts;
import app.assets.LocalizedStrings;
import app.assets2.Textures;
import app.monetization.ConsentManager;
import app.messaging.Messenger;
import app.ui.ButtonBase;
import app.ui.MusicToggleButton;
import app.ui.SoundToggleButton;

/**
 * Menu with music and sound toggles, a button that opens the info scene
 * and, when consent is required, an ad-settings button.
 */
public class MenuScreen extends GameScene {

    /**
     * The music toggle. It is created at field initialisation,
     * before the constructor body adds and places it.
     */
    private ButtonBase musicButton  = new MusicToggleButton(Textures.musicOn, Textures.musicOff);
    private ButtonBase soundButton;
    private ButtonBase infoButton;
    private ButtonBase consentButton;

    public MenuScreen() {
        super(0.8f, 0.5f, 0.45f, true);

        // Left button — music toggle
        addChild(musicButton);
        musicButton.fitWidth(0.22f);
        musicButton.setCenter(0.37f, 0.5f);

        // Right button — sound toggle
        soundButton = new SoundToggleButton(Textures.soundOn, Textures.soundOff);
        addChild(soundButton);
        soundButton.fitWidth(0.22f);
        soundButton.setCenter(0.63f, 0.5f);

        // Center button — opens the info scene
        infoButton = addSprite(Textures.slotC, 0.22f, 0.5f, 0.68f);

        // Ad preferences button (consent form)
        if (ConsentManager.getInstance().isConsentRequired()) {
            // Created only when consent is required. Otherwise consentButton stays null, which is
            // why updateButtons checks it for null.
            consentButton = new ButtonBase(Textures.wideBar);
            addChild(consentButton);
            consentButton.fitWidth(0.40f);
            consentButton.setCenter(0.5f, 0.85f);
            // The caption is taken from the localized array at the shared LocalizedStrings.counter
            // index.
            consentButton.setCaption(Fonts.smallFont, LocalizedStrings.adSettingsLabel[LocalizedStrings.counter]);
        }
    }

    @Override
    public void updateButtons() {
        super.updateButtons();

        if (infoButton != null && infoButton.isActive()) {
            // A new InfoScene is pushed on every update in which infoButton reports active.
            Messenger.getInstance().push(new InfoScene());
        }

        if (consentButton != null && consentButton.isActive()) {
            ConsentManager.getInstance().showConsentForm();
        }
    }
}
