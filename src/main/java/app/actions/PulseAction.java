package app.actions;

import app.scene.Actor;
import app.screen.ScreenMetrics;

/**
 * Makes an actor's alpha swing between half and full; speed is the share of a swing per frame.
 */
public class PulseAction {

    private final float speed;

    private float phase = 0f;

    public PulseAction(float speed) {
        this.speed = speed;
    }

    public void act(Actor actor) {
        phase += speed * ScreenMetrics.deltaTime;
        // cos runs from -1 to 1, so alpha spans 0.5 to 1: phase 0.5 gives 0.5, phase 1 gives full
        // alpha.
        actor.setAlpha(0.75f + 0.25f * (float) Math.cos(phase * 2 * Math.PI));
    }
}
