/*
 * Draws text wrapped to a fixed width with each line centred. The size comes from the base label's
 * measuring, then the width is replaced by wrapWidth and the height by a wrapped layout's height.
 * Drawing bypasses the base cache and goes straight through the font.
 */
package app.text;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Align;

public class WrappedTextLabel extends TextLabel {

    private float wrapWidth = 0;

    public WrappedTextLabel(BitmapFont font, String text, float wrapWidth) {
        super(font);
        // The super(font) constructor calls this setText while wrapWidth is still 0, so setText
        // runs again here with the real width.
        this.wrapWidth = wrapWidth;
        setText(text);
    }

    @Override
    public void setText(String text) {
        super.setText(text);
        setWidth(wrapWidth);
        // Each wrapped line is centered horizontally
        GlyphLayout layout = new GlyphLayout(getFont(), text, tint, wrapWidth, Align.center, true);
        setHeight(layout.height);
    }

    @Override
    public void draw(SpriteBatch batch) {
        BitmapFont font = getFont();

        font.setColor(tint.r, tint.g, tint.b, tint.a * getCombinedAlpha());
        // Converts top-down world Y to the font's bottom-up Y using the window height.
        font.draw(batch, getText(), getWorldX(), Gdx.graphics.getHeight()-getWorldY(), wrapWidth, Align.center, true);
        font.setColor(1f,1f,1f,1f);
    }
}
