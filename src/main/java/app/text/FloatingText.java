package app.text;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import app.screen.ScreenMetrics;

public class FloatingText extends TextLabel {
    /**
     * Counts down before fading starts. Subtracting a float scale truncates, so 20 minus 1.5 gives
     * 18.
     */
    private int frames = 0;
    private float riseSpeed = 0f;

    public FloatingText(BitmapFont font, String text, float x, float y, float riseSpeed) {
        super(text, font);
        setPosition(x, y);
        this.frames = 20;
        // riseSpeed is a fraction of screen height per frame.
        this.riseSpeed = riseSpeed * ScreenMetrics.height;
    }

    @Override
    public void update() {
        super.update();
        // Make label rise and, once the frame count runs out, fade it out
        translate(0f, -riseSpeed*ScreenMetrics.deltaTime);
        frames -= ScreenMetrics.deltaTime;
        if (frames>0) return;
        // At scale 1 it fades fully in 100 frames.
        setAlpha(getAlpha()-0.01f*ScreenMetrics.deltaTime);
    }

    @Override
    public boolean isFixed() {
        // Finished once it has faded out completely
        return (getAlpha() <= 0);
    }
}
