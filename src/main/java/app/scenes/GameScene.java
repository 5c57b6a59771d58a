/*
 * Base for the panel popups. Every constructor applies the tall panel texture, a width and a
 * center, optionally creates the default button, and starts fully transparent. update drives a
 * phase machine: 0 fades in, 1 polls buttons through updateButtons (which subclasses override),
 * and 2 fades out and calls fix once alpha reaches 0. startFadeOut is the only way into phase 2.
 */
package app.scenes;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

import app.assets.Fonts;
import app.assets2.Textures;
import app.screen.ScreenMetrics;
import app.scene.Actor;
import app.ui.ButtonBase;

public abstract class GameScene extends Actor {
    private static final float MAX_ALPHA = 1.0f;
    /**
     * Alpha changes by deltaTime * 0.04 per update. For example, with deltaTime 1.0 a fade takes
     * 25 updates.
     */
    private static final float FADE_SPEED = 0.04f;

    /**
     * 0 is fading in, 1 is interactive and 2 is fading out. Buttons are polled only in phase 1.
     */
    private int phase = 0;
    protected ButtonBase mainButton;

    public GameScene() {
        setRegion(Textures.tallPanel);
        fitWidth(0.9f);
        setCenter(0.5f, 0.45f);
        addDefaultButton();
        setAlpha(0f);
    }

    public GameScene(float width) {
        setRegion(Textures.tallPanel);
        fitWidth(width);
        setCenter(0.5f, 0.45f);
        addDefaultButton();
        setAlpha(0f);
    }

    public GameScene(float width, float centerX, float centerY, boolean addButton) {
        setRegion(Textures.tallPanel);
        fitWidth(width);
        setCenter(centerX, centerY);
        if (addButton) addDefaultButton();
        setAlpha(0f);
    }

    public GameScene(boolean addButton) {
        setRegion(Textures.tallPanel);
        fitWidth(0.9f);
        setCenter(0.5f, 0.45f);
        if(addButton) addDefaultButton();
        setAlpha(0f);
    }


    private void fadeIn() {
        if (getAlpha() < MAX_ALPHA) {
            setAlpha(getAlpha() + ScreenMetrics.deltaTime * FADE_SPEED);
            // This exact comparison only matches if the step lands on 1. Otherwise the else branch
            // on the next update switches to phase 1 once alpha is at or above 1.
            if (getAlpha() == MAX_ALPHA) {
                phase = 1;
            }
        } else {
            phase = 1;
        }
    }

    private void fadeOut() {
        if (getAlpha() > 0f) {
            setAlpha(getAlpha() - ScreenMetrics.deltaTime * FADE_SPEED);
            // fix runs only on the update where alpha reads exactly 0 after the step.
            if(getAlpha() == 0f){
                fix();
            }
        }

    }

    @Override
    public void update() {
        super.update();

        switch (phase){
            case 0:
                fadeIn();
                break;
            case 1:
                updateButtons();
                break;
            case 2:
                fadeOut();
                break;
        }

    }

    /**
     * By default the main button closes the popup. Overrides that call super keep this behavior.
     */
    protected void updateButtons(){
        if(mainButton != null && mainButton.isActive()){
            startFadeOut();
        }
    }

    protected void createButton(float width, float x, float y){
        mainButton = new ButtonBase(Textures.buttonBase);
        addChild(mainButton);
        mainButton.fitWidth(width);
        mainButton.setCenter(x, y);
    }

    public void addDefaultButton(){
        // Width and center are fractions relative to this panel, placing a small button near its
        // lower right.
        createButton(0.15f, 0.86f, 0.32f);
    }

    public void startFadeOut(){
        phase = 2;
    }

    protected void addTitle(String message){
        addLabel(Fonts.titleFont, message, 0.5f, 0.31f);
    }

    protected void addTitleWithFont(String message, BitmapFont font){
        addLabel(font, message, 0.5f, 0.31f);
    }
}
