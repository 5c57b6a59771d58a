package app.scenes;

import app.assets.Fonts;
import app.assets.LocalizedStrings;
import app.assets2.Textures;
import app.game.GameState;
import app.navigation.SceneManager;
import app.ui.ButtonBase;
import app.ui.MusicToggleButton;
import app.ui.SoundToggleButton;

/**
 * Pause panel with music and sound toggles, restart, menu, and an OK button that closes it.
 */
public class OptionsScene extends GameScene {

    private ButtonBase firstButton, secondButton, thirdButton, fourthButton, fifthButton;

    public OptionsScene() {
        super(0.8f, 0.5f, 0.45f, true);
        addTitle(LocalizedStrings.pauseLabel[LocalizedStrings.counter]);
        addOptionButtons();
    }

    private void addOptionButtons(){
        secondButton = new MusicToggleButton(Textures.musicOn, Textures.musicOff);
        addChild(secondButton);
        secondButton.fitWidth(0.22f);
        secondButton.setCenter(0.37f, 0.5f);

        thirdButton = new SoundToggleButton(Textures.soundOn, Textures.soundOff);
        addChild(thirdButton);
        thirdButton.fitWidth(0.22f);
        thirdButton.setCenter(0.63f, 0.5f);

        firstButton = addSprite(Textures.slotD, 0.22f, 0.63f, 0.68f);

        fourthButton = addSprite(Textures.slotE, 0.22f, 0.37f, 0.68f);

        fifthButton = addSprite(Textures.wideBar, 0.45f, 0.5f, 0.9f);
        fifthButton.setCaption(Fonts.bodyFont, LocalizedStrings.okLabel[LocalizedStrings.counter]);
    }

    @Override
    protected void updateButtons() {
        // The base call keeps the main button closing the panel.
        super.updateButtons();

        // Restarts the current level from the start.
        if(firstButton.isActive()){
            GameState.getInstance().startLevel(0);
        }

        // Leaves for scene 2 without fading out.
        if(fourthButton.isActive()){
            SceneManager.getInstance().showScene(2);
        }

        if(fifthButton.isActive()){
            startFadeOut();
        }


    }
}
