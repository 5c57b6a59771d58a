/*
 * Star element that stays at scale 0 for a delay, then plays the sound chosen by soundIndex and
 * animates in. After the delay, its scale rises 0.04 per update until it reaches 1. Its x position
 * moves by a velocity that starts at 0.1 and drops 0.01 each update, so it drifts right, reverses,
 * and stops at x = 1.
 */
package ui;

import app.assets.SoundManager;
import app.screen.ScreenMetrics;
import app.scene.Actor;
import com.badlogic.gdx.audio.Sound;

public class FadeTimer extends Actor {

    private int soundIndex;
    private float velocity = 0.1f;
    private boolean finished = false;
    private float countdown = 0;

    public FadeTimer(int delay, int soundIndex) {
        setScale(0);
        this.countdown = delay;
        this.soundIndex = soundIndex;
    }

    private void playSound(int soundIndex) {
        Sound sound = null;

        switch(soundIndex) {
            case 0:
                sound = SoundManager.star1Sound;
                break;

            case 1:
                sound = SoundManager.star2Sound;
                break;

            case 2:
                sound = SoundManager.star3Sound;
                break;
        }

        if (sound != null) {
            SoundManager.playSound(sound);
        }
    }

    @Override
    public void update() {
        super.update();

        if (getScale() < 1 && countdown <= 0) {
            setScale(getScale() + 0.04f);
        }

        if (finished) {
            return;
        }

        if (countdown >= 0) {
            countdown -= ScreenMetrics.deltaTime;

            // The sound plays once, on the update where countdown first drops below zero; later
            // updates take the movement branch instead.
            if (countdown < 0) {
                playSound(soundIndex);
            }
        } else {
            velocity -= 0.01f;
            setX(getX() + velocity);

            if (velocity < 0 && getX() < 1) {
                velocity = 0;
                setX(1);
                finished = true;
            }
        }
    }
}
