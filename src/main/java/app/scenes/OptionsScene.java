/*
 * Pause popup with a title, music and sound toggles, and restart, menu and OK buttons. The default
 * main button from the super constructor still closes the popup through super.updateButtons.
 * Restart restarts the level, menu opens scene 2, and OK fades the popup out like the main button.
 */
package app.scenes;

import app.assets.Fonts;
import app.assets.LocalizedStrings;
import app.assets2.Textures;
import app.game.GameState;
import app.navigation.SceneManager;
import app.ui.ButtonBase;
import app.ui.MusicToggleButton;
import app.ui.SoundToggleButton;

public class OptionsScene extends GameScene {

    private ButtonBase restartButton, musicButton, soundButton, menuButton, okButton;

    public OptionsScene() {
        super(0.8f, 0.5f, 0.45f, true);
        addTitle(LocalizedStrings.pauseLabel[LocalizedStrings.counter]);
        addOptionButtons();
    }

    private void addOptionButtons(){
        // Each toggle is given its on and off textures.
        musicButton = new MusicToggleButton(Textures.musicOn, Textures.musicOff);
        addChild(musicButton);
        musicButton.fitWidth(0.22f);
        musicButton.setCenter(0.37f, 0.5f);

        soundButton = new SoundToggleButton(Textures.soundOn, Textures.soundOff);
        addChild(soundButton);
        soundButton.fitWidth(0.22f);
        soundButton.setCenter(0.63f, 0.5f);

        restartButton = addSprite(Textures.slotD, 0.22f, 0.63f, 0.68f);

        menuButton = addSprite(Textures.slotE, 0.22f, 0.37f, 0.68f);

        okButton = addSprite(Textures.wideBar, 0.45f, 0.5f, 0.9f);
        okButton.setCaption(Fonts.bodyFont, LocalizedStrings.okLabel[LocalizedStrings.counter]);
    }

    @Override
    protected void updateButtons() {
        // Keeps the base behavior, in which the default main button starts the fade out.
        super.updateButtons();

        if(restartButton.isActive()){
            GameState.getInstance().startLevel(0);
        }

        if(menuButton.isActive()){
            SceneManager.getInstance().showScene(2);
        }

        if(okButton.isActive()){
            startFadeOut();
        }


    }
}
