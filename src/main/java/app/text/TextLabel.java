/*
 * Draws one string with a BitmapFont as a scene actor, re-measuring its size whenever the text or
 * font changes and keeping a glyph cache that update and draw refresh lazily. setText measures the
 * string with a GlyphLayout taken from a static pool shared by all labels and sets the actor's
 * width and height from it. rebuildCache compares the world position, font and text with what the
 * cache was built from: a change of position alone shifts the cache, and anything else refills it.
 * After disposeTree, rebuildCache returns at once, so the cache is no longer refreshed.
 */
package app.text;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.BitmapFontCache;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Pool;
import app.screen.ScreenMetrics;
import app.scene.Actor;

public class TextLabel extends Actor {
    /**
     * Shared by every label; the first setText creates it, and after clearLayoutPool the next
     * setText builds a fresh one.
     */
    private static Pool<GlyphLayout> layoutPool;

    private String text = "";
    private BitmapFont font;
    protected Color tint = new Color(1,1,1,1);

    /**
     * What setText last measured, so a repeated call with the same text and font can return early.
     */
    private BitmapFont lastFont = null;
    private String lastText = null;
    private float lastX, lastY;

    /**
     * The font, text and position the cache was last filled from; lastX and lastY track where the
     * cache currently sits.
     */
    private BitmapFont cachedFont;
    private String cachedText;
    private float cachedX, cachedY;

    private BitmapFontCache cache = null;

    private boolean disposed = false;

    public TextLabel(BitmapFont font){
        setFont(font);
        setText("");
    }

    public TextLabel(BitmapFont font, String text){
        setFont(font);
        setText(text);
    }

    public TextLabel(String text, BitmapFont font) {
        setFont(font);
        setText(text);
    }

    public static void clearLayoutPool() {
        layoutPool = null;
    }

    private void rebuildCache() {
        if (disposed) return;

        // Rebuild only if needed
        if (cache == null
                || lastX != getWorldX() || lastY != getWorldY()
                || cachedFont != font
                || !cachedText.equals(text)) {

            // If only position changed, shift the cache instead of rebuilding
            if (cache != null && cachedFont != null && cachedFont == font
                    && cachedText != null && cachedText.equals(text)
                    && (lastX != getWorldX() || lastY != getWorldY())) {
                // The Y difference is reversed because the cache uses bottom-up Y while world Y
                // grows downward: moving from world Y 100 to 120 shifts the cache by -20.
                cache.translate(getWorldX() - cachedX, cachedY - getWorldY());
                lastX = getWorldX();
                lastY = getWorldY();
                return;
            }

            // Replace the cache when the font changed
            if (cache == null || cache.getFont() != font) {
                // A BitmapFontCache is tied to one font, so a font change needs a new cache.
                if (cache != null) cache.clear();
                cache = new BitmapFontCache(font);
            }

            // Build new cache
            if (cache != null) cache.clear();
            // ScreenMetrics.height minus getWorldY converts the top-down Y to the bottom-up Y the font
            // uses.
            cache.setText(text, getWorldX(), ScreenMetrics.height-getWorldY());

            lastX = getWorldX();
            lastY = getWorldY();
            cachedX = getWorldX();
            cachedY = getWorldY();
            cachedFont = font;
            cachedText = text;
        }
    }


    @Override
    public void update() {
        super.update();
        rebuildCache();
    }

    public BitmapFont getFont() {
        return font;
    }

    public String getText() {
        return text;
    }

    public void setFont(BitmapFont font) {
        this.font = font;
        // Re-measures the current text with the new font; setText skips the work only when the
        // font matches lastFont.
        setText(text);
    }

    public void setText(String text) {
        // On the first call lastFont is still null, so the text is always measured at least once.
        if (text.equals(lastText) && lastFont != null && font == lastFont) return;

        this.text = text;
        lastText = text;
        lastFont = font;

        // Initialize pool lazily
        if (layoutPool == null) {
            layoutPool = new Pool<GlyphLayout>() {
                @Override
                protected GlyphLayout newObject() {
                    return new GlyphLayout();
                }
            };
        }

        GlyphLayout layout = layoutPool.obtain();
        layout.setText(font, this.text);

        setWidth(layout.width);
        setHeight(layout.height);

        // Reset the layout
        layout.reset();
    }

    @Override
    public void disposeTree() {
        super.disposeTree();
        this.disposed = true;
        // The disposed flag set above stops rebuildCache from filling the cache again.
        if (cache != null) cache.clear();
    }

    @Override
    public void draw(SpriteBatch batch) {
        rebuildCache();
        if (cache == null) return;

        // The tint alpha is scaled by the combined alpha from the actor tree, for example 1 × 0.5
        // gives 0.5; the colours are reset to white after the draw.
        cache.setColors(tint.r, tint.g, tint.b, tint.a*getCombinedAlpha());

        cache.draw(batch);
        // Back to white
        cache.setColors(1f,1f,1f,1f);
    }
}
