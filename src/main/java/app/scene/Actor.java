/*
 * Scene-graph node for a libGDX 2D scene: each actor holds a position relative to its parent, a
 * size, rotation, scale, tint and an optional texture region, and keeps lists of children drawn in
 * front of it and behind it. World coordinates come from summing posX/posY up the parent chain,
 * with y growing downward from the top of the screen, which drawSelf flips into the batch's
 * bottom-up space. Each frame update advances rotation and the action and recurses, then draw
 * renders behind-children, self and front children under the inherited batch tint. cache bakes the
 * whole subtree into a frame buffer region, after which children are not drawn separately until
 * releaseBuffer clears it.
 */
package app.scene;

import app.actions.PulseAction;
import app.assets.ShaderManager;
import app.text.TextLabel;
import app.text.WrappedTextLabel;
import app.ui.ButtonBase;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.FrameBuffer;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import effects.Effect;
import core.GeometryUtil;
import app.screen.ScreenMetrics;
import app.screen.ScreenUpdater;

import java.util.ArrayList;

public class Actor {
    protected float posX = 0;
    protected float posY = 0;

    protected float width = 0;
    protected float height = 0;

    protected float rotation = 0;
    protected float rotationSpeed = 0;

    protected float scale = 1;
    protected float alpha = 1;

    /**
     * Pivot for scale and rotation as a fraction of width and height; 0.5 puts it at the centre,
     * so a 100x40 actor pivots 50 and 20 pixels from its drawn lower-left corner.
     */
    protected float originX = 0.5f;
    protected float originY = 0.5f;

    /**
     * Tint multipliers applied to the batch colour in draw, but only while tinted is true.
     */
    protected float colorR = 1;
    protected float colorG = 1;
    protected float colorB = 1;

    protected TextureRegion region;

    /**
     * Set together by cache and cleared together by releaseBuffer; while cacheBuffer is non-null,
     * drawing uses cachedRegion placed by bounds and skips both child lists.
     */
    private FrameBuffer cacheBuffer;
    private TextureRegion cachedRegion;
    private NodeBounds bounds;

    protected boolean fixed = false;
    /**
     * Batch colour saved before tinting so draw can restore it for whatever is drawn next.
     */
    private float savedRed, savedGreen, savedBlue, savedAlpha;

    private ArrayList<Actor> children = null;

    /**
     * Recomputed by setColor and setAlpha as whether any of colorR, colorG, colorB or alpha
     * differs from 1, so untinted actors skip the colour save and restore.
     */
    private boolean tinted = false;
    /**
     * Drawn before this actor's own region so they appear underneath it; the children list is
     * drawn after it.
     */
    private ArrayList<Actor> behindChildren = null;

    private Actor parent = null;

    /**
     * When set, drawSelf flushes the batch and switches to this program for this actor only.
     */
    protected ShaderProgram shader = null;
    protected Effect effect = null;
    protected PulseAction action = null;

    /**
     * GLSL vertex stage that passes texture coordinates through and multiplies the vertex colour's
     * rgb by its alpha.
     */
    String vertexShaderSource = "attribute vec4 a_position;\n"
            + "attribute vec4 a_color;\n"
            + "attribute vec2 a_texCoord0;\n"
            + "uniform mat4 u_projTrans;\n"
            + "varying vec4 v_color;\n"
            + "varying vec2 v_texCoords;\n"
            + "\n"
            + "void main()\n"
            + "{\n"
            + "   v_color = a_color;\n"
            + "   v_color.a = v_color.a * (255.0/254.0);\n"
            + "   v_color.rgb *= v_color.a;\n"
            + "   v_texCoords = a_texCoord0;\n"
            + "   gl_Position =  u_projTrans * a_position;\n"
            + "}\n";

    /**
     * GLSL fragment stage multiplying the interpolated colour by the sampled texel; the LOWP macro
     * adds a precision qualifier only under OpenGL ES.
     */
    String fragmentShaderSource = "#ifdef GL_ES\n"
            + "#define LOWP lowp\n"
            + "precision mediump float;\n"
            + "#else\n"
            + "#define LOWP \n"
            + "#endif\n"
            + "varying LOWP vec4 v_color;\n"
            + "varying vec2 v_texCoords;\n"
            + "uniform sampler2D u_texture;\n"
            + "void main()\n"
            + "{\n"
            + "  gl_FragColor = v_color * texture2D(u_texture, v_texCoords);\n"
            + "}";


    public Actor() {

    }

    public Actor(TextureRegion region) {
        this.setRegion(region);
    }

    /**
     * Sizes to ScreenMetrics, whereas resetSize uses the parent or Gdx.graphics size.
     */
    public void resetToScreen() {
        this.setWidth(ScreenMetrics.width);
        this.setHeight(ScreenMetrics.height);
    }

    /**
     * Size that the relative setters and fit methods measure against: the parent's width, or the
     * window width for a root actor.
     */
    public float getReferenceWidth() {
        return hasParent() ? this.parent.getWidth() : Gdx.graphics.getWidth();
    }

    public float getReferenceHeight() {
        return hasParent() ? this.parent.getHeight() : Gdx.graphics.getHeight();
    }

    /**
     * Front children update before behind children; size() is re-read each pass, so a child
     * appended during the loop is also updated in that pass.
     */
    private void updateChildren() {

        if (this.children != null) {
            for (int i = 0; i < children.size(); i++)
                children.get(i).update();
        }

        if (this.behindChildren != null) {
            for (int i = 0; i < behindChildren.size(); i++)
                behindChildren.get(i).update();
        }
    }

    public void resetSize() {
        this.setWidth(this.getReferenceWidth());
        this.setHeight(this.getReferenceHeight());
    }

    public void rotate(float rot) {
        this.rotation += rot;
    }

    public float getX() {
        return posX;
    }

    /**
     * Adds height to the world y; as y grows downward this is the lower edge on screen, e.g.
     * worldY 100 and height 40 give 140.
     */
    public float getTop() {
        return this.getWorldY() + this.getHeight();
    }
    public float getRight() {
        return this.getWorldX() + this.getWidth();
    }

    public void setWidth(float width) {
        this.width = width;
    }

    /**
     * Scale used when drawing the cached image; the same value serves both axes.
     */
    private float getShaderScaleX() {
        return scale;
    }
    private float getShaderScaleY() {
        return scale;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    private void setParent(Actor p) {
        this.parent = p;
    }

    /**
     * Takes absolute local coordinates for the centre, unlike setCenter, which takes fractions of
     * the reference size.
     */
    public void centerAt(float x, float y) {
        this.centerX(x);
        this.centerY(y);
    }

    /**
     * A cached actor already holds its behind-children in cachedRegion, so drawing them again
     * would double them.
     */
    private void drawBehindChildren(SpriteBatch spriteBatch) {

        if (this.cacheBuffer != null)
            return;

        if (this.behindChildren != null) {
            for (int i = 0; i < behindChildren.size(); i++) {
                this.behindChildren.get(i).draw(spriteBatch);
            }
        }
    }

    public void setTexture(Texture texture) {
        this.setRegion(new TextureRegion(texture));
    }

    private void drawChildren(SpriteBatch spriteBatch) {

        if (this.cacheBuffer != null) // Dont draw children on cached sprites
            return;

        if (this.children != null) {
            for (int i = 0; i < children.size(); i++)
                this.children.get(i).draw(spriteBatch);
        }

    }

    /**
     * Both actors must already be front children; indexOfChild returns -1 otherwise, and
     * ArrayList.set with -1 throws IndexOutOfBoundsException.
     */
    public void swapChildren(Actor first, Actor second) {
        if  (children == null)
			return;

        int firstIndex = this.indexOfChild(first);
        int secondIndex = this.indexOfChild(second);

        children.set(firstIndex, second);
        children.set(secondIndex, first);
    }

    public float getRotation() {
        return this.rotation;
    }

    /**
     * Rotation is scaled by ScreenMetrics.deltaTime so the turn rate does not depend on frame
     * count, e.g. speed 90 with delta 0.016 adds 1.44; the action runs before children update.
     */
    public void update() {
        if (this.rotationSpeed != 0)
            this.rotation += this.rotationSpeed * ScreenMetrics.deltaTime;
        if (this.action != null)
            this.action.act(this);

        if (this.children != null || this.behindChildren != null)
            this.updateChildren();

    }

    public float getScale() {
        return this.scale;
    }

    public float getAlpha() { return this.alpha; }

    public void fix() { this.fixed = true; }

    public Actor getParent() {
        return this.parent;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public boolean hasParent() { return this.parent != null; }

    /**
     * Lazily creates the list; re-adding an actor already present leaves the order unchanged but
     * still sets its parent to this.
     */
    public void addChild(Actor a) {
        if (children == null)
            children = new ArrayList<Actor>();

        if (!children.contains(a))
            this.children.add(a);

        a.setParent(this);
    }

    /**
     * Called with the batch ended: begin and end bind the program so the region's UV bounds, the
     * effect's uniforms and subclass uniforms can be set; getRegion() must be non-null here.
     */
    protected void applyShader() {

        shader.begin();

        setUniform("u_u1", this.getRegion().getU());
        setUniform("u_u2", this.getRegion().getU2());

        setUniform("u_v1", this.getRegion().getV());
        setUniform("u_v2", this.getRegion().getV2());

        if (effect != null)
            effect.apply();

        this.applyExtraUniforms();

        shader.end();

    }

    /**
     * Hook for subclasses to set further uniforms while the program is bound; the base does
     * nothing.
     */
    protected void applyExtraUniforms() { }

    /**
     * A name missing from the program gives location -1, which OpenGL ignores, so optional
     * uniforms can be set without checks.
     */
    protected void setUniform(String uniform, float f) {
        shader.setUniformf(shader.getUniformLocation(uniform), f);
    }

    /**
     * Removes from both lists; the removed actor keeps its parent reference.
     */
    public void removeChild(Actor a) {
        if (this.behindChildren != null) {
            if (this.behindChildren.contains(a))
                this.behindChildren.remove(a);
        }

        if (this.children == null)
            return;

        if (children.contains(a))
            this.children.remove(a);
    }

    /**
     * Hit-tests this actor's world-space rectangle through GeometryUtil.intersects.
     */
    public boolean isTouchInside() {
        return GeometryUtil.intersects(
                this.getWorldX(),
                this.getWorldY(),
                this.getWidth(),
                this.getHeight());
    }

    public boolean isFixed() {
        return this.fixed;
    }

    /**
     * True only when ScreenUpdater reports a press this frame and the touch lies inside this
     * actor's world rectangle.
     */
    public boolean isJustPressed() {
        return ScreenUpdater.isJustPressed() && this.isTouchInside();
    }

    public boolean isJustReleased() {
        return ScreenUpdater.isJustReleased() && this.isTouchInside();
    }

    /**
     * Sums posY up the parent chain: a child at 20 under a parent at 100 under a root at 30 sits
     * at 150.
     */
    public float getWorldY() {
        return !this.hasParent() ? this.posY : this.parent.getWorldY() + this.posY;
    }

    public float getCenterX() {
        return this.getWorldX() + (this.getWidth() / 2);
    }

    public float getCenterY() {
        return this.getWorldY() + (this.getHeight() / 2);
    }

    /**
     * posX is local, so fraction 0.25 of a 400-wide parent puts x at 100 from the parent's left
     * edge.
     */
    public void setRelativeX(float fraction) {
        this.setX(fraction * this.getReferenceWidth());
    }

    public void setRelativeY(float fraction) {
        this.setY(fraction * this.getReferenceHeight());
    }

    public float getHeight() {
        return this.height;
    }

    public float getWidth() {
        return this.width;
    }

    public void clearRegion() {
        this.region = null;
    }

    public float getWorldX() {
        return !this.hasParent() ? this.posX : this.parent.getWorldX() + this.posX;
    }

    /**
     * Height becomes multiplier times the parent's or window's height and width follows the
     * region's aspect: a 200x100 region at 0.5 of an 800 reference ends 800 wide by 400 high.
     * Needs a non-null region.
     */
    public void fitHeight(float multiplier) {
        this.setHeight((parent == null ? Gdx.graphics.getHeight() : this.parent.getHeight()) * multiplier);
        this.setWidth(this.getRegion().getRegionWidth() * this.getHeight() / this.getRegion().getRegionHeight());
    }

    public void fitInside(float size) {
        // Fits within a size-pixel square, keeping aspect. For example, 100 with a 200x50
        // region gives 100x25.
        this.fitToSize(
                size / this.getReferenceWidth(),
                size / this.getReferenceHeight());
    }

    /**
     * Width-driven counterpart of fitHeight: a 200x100 region at 0.25 of a 1000-wide reference
     * becomes 250x125.
     */
    public void fitWidth(float multiplier) {
        this.setWidth((parent == null ? Gdx.graphics.getWidth() : this.parent.getWidth()) * multiplier);
        this.setHeight(this.getRegion().getRegionHeight() * this.getWidth() / this.getRegion().getRegionWidth());
    }

    public void setPosition(float x, float y) {
        this.setX(x);
        this.setY(y);
    }

    public void translateX(float amount) {
        this.posX += amount;
    }

    public void setRegion(TextureRegion region) {
        this.region = region;
    }

    public TextureRegion getRegion() {
        return this.region;
    }

    public void translateY(float amount) {
        this.posY += amount;
    }

    public void translate(float x, float y) {
        this.translateX(x);
        this.translateY(y);
    }

    public void setSize(float width, float height) {
        this.setWidth(width);
        this.setHeight(height);
    }

    public void setX(float x) {
        this.posX = x;
    }

    public void setY(float y) {
        this.posY = y;
    }

    /**
     * Product of alphas up the chain, e.g. 0.5 under a parent at 0.8 gives 0.4; draw reaches the
     * same product by multiplying the batch colour at each tinted level.
     */
    public float getCombinedAlpha() {
        return this.alpha * (this.hasParent() ? this.parent.getCombinedAlpha() : 1);
    }

    /**
     * Blending the source with ONE treats the cached texels as colour already multiplied by alpha;
     * the default SRC_ALPHA blend is restored afterwards. Placement follows the owner's current
     * world position and pivots at its centre.
     */
    protected void drawCached(SpriteBatch spriteBatch) {

        spriteBatch.setBlendFunction(GL20.GL_ONE, GL20.GL_ONE_MINUS_SRC_ALPHA);

        spriteBatch.draw(
                this.cachedRegion,
                bounds.getLeft(),
                bounds.getInvertedY(),
                bounds.getOriginPixelX(),
                bounds.getOriginPixelY(),
                bounds.getPaddedWidth(),
                bounds.getPaddedHeight(),
                this.getShaderScaleX(),
                this.getShaderScaleY(),
                -this.getRotation());

        spriteBatch.setBlendFunction(GL20.GL_SRC_ALPHA, GL20.GL_ONE_MINUS_SRC_ALPHA);
    }

    /**
     * The batch is ended before switching shader so vertices queued under the old shader flush
     * with it, and ended again after drawing so this actor's vertices use the custom shader before
     * the default returns.
     */
    protected void drawSelf(SpriteBatch spriteBatch) {

        if (this.region == null && this.cachedRegion == null)
            return;

        if (this.shader != null) {
            spriteBatch.end();
            spriteBatch.setShader(this.shader);

            this.applyShader();

            spriteBatch.begin();
        }

        // A cached image replaces the region and already contains the children.
        if (this.cachedRegion != null) {
            this.drawCached(spriteBatch);
        } else {

            // y is flipped from the top-down world frame into the batch's bottom-up frame: worldY
            // 100 and height 40 on a 600-high screen draw at 460. Rotation is negated, so positive
            // values turn clockwise on screen.
            spriteBatch.draw(
                    this.region,
                    this.getWorldX(),
                    ScreenMetrics.height - (this.getWorldY() + this.getHeight()),
                    this.originX * this.width,
                    this.originY * this.height,
                    this.width,
                    this.height,
                    this.scale,
                    this.scale,
                    -this.rotation);

        }

        if (this.shader != null) {
            spriteBatch.end();
            spriteBatch.setShader(ShaderManager.defaultShader);
            spriteBatch.begin();
        }
    }

    public void setRotationSpeed(float rot) {
        this.rotationSpeed = rot;
    }

    /**
     * The tint multiplies the incoming batch colour instead of replacing it, so children drawn
     * inside inherit it, and the saved colour is put back afterwards.
     */
    public void draw(SpriteBatch spriteBatch) {

        if (this.tinted) {

            Color c = spriteBatch.getColor();

            this.savedRed = c.r;
            this.savedGreen = c.g;
            this.savedBlue = c.b;
            this.savedAlpha = c.a;

            spriteBatch.setColor(
                    c.r * this.colorR,
                    c.g * this.colorG,
                    c.b * this.colorB,
                    c.a * this.alpha);
        }

        if (this.behindChildren != null)
            this.drawBehindChildren(spriteBatch);

        this.drawSelf(spriteBatch);

        if (this.children != null)
            this.drawChildren(spriteBatch);

        if (this.tinted)
            spriteBatch.setColor(savedRed, savedGreen, savedBlue, savedAlpha);

    }

    /**
     * Clamps to the range 0 to 1, so 1.3 becomes 1, then recomputes tinted.
     */
    public void setAlpha(float alpha) {
        this.alpha = alpha;

        if (this.alpha > 1)
            this.alpha = 1;
        if (this.alpha < 0)
            this.alpha = 0;

        this.tinted = this.colorR != 1
                || this.colorG != 1
                || this.colorB != 1
                || this.alpha != 1;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public void setAction(PulseAction action) {
        this.action = action;
    }

    /**
     * Null also clears the shader; otherwise the effect's own program is used and effect.apply
     * runs inside applyShader.
     */
    public void setEffect(Effect effect) {
        this.effect = effect;
        this.setShader(this.effect == null
                ? null
                : this.effect.getShader());
    }

    /**
     * Uses the current width, so size must be set first: x 200 with width 60 leaves posX at 170.
     */
    public void centerX(float x) {
        this.setX(x);
        this.translate(-this.getWidth() / 2, 0);
    }

    public void centerY(float y) {
        this.setY(y);
        this.translate(0, -this.getHeight() / 2);
    }

    /**
     * Fits by width, then refits by height if that made it too tall: with a 1000x500 reference, a
     * 100x100 region and 0.5 for both, the width pass gives 500x500, 500/500 = 1 exceeds 0.5, so
     * the height pass yields 250x250.
     */
    public void fitToSize(float multiplierWidth, float multiplierHeight) {
        this.fitWidth(multiplierWidth);

        if (this.getHeight() / this.getReferenceHeight() > multiplierHeight)
            this.fitHeight(multiplierHeight);
    }

    /**
     * The child is added before fitting so fitWidth and setCenter measure against this actor's
     * size; x and y are fractions of it.
     */
    public ButtonBase addSprite(TextureRegion region, float multiplier, float x, float y) {
        ButtonBase a = new ButtonBase(region);

        this.addChild(a);

        a.fitWidth(multiplier);
        a.setCenter(x, y);

        return a;
    }

    public Actor addRegion(TextureRegion region, float multiplier, float x, float y) {
        Actor a = new Actor(region);

        this.addChild(a);

        a.fitWidth(multiplier);
        a.setCenter(x, y);

        return a;
    }

    /**
     * The label is centred using whatever size its constructor gives it.
     */
    public TextLabel addLabel(BitmapFont font, String text, float x, float y) {
        TextLabel a = new TextLabel(font, text);
        this.addChild(a);
        a.setCenter(x, y);
        return a;
    }

    /**
     * The wrap width is a fraction of this actor's current width.
     */
    public TextLabel addWrappedLabel(BitmapFont font, String text, float multiplier, float x, float y) {

        WrappedTextLabel a = new WrappedTextLabel(font, text, this.getWidth() * multiplier);
        this.addChild(a);
        a.setCenter(x, y);
        return a;
    }

    /**
     * Fractions of the reference size locate the centre: 0.5, 0.5 in a 400x300 parent puts a
     * 100x50 child at 150, 125.
     */
    public void setCenter(float x, float y) {
        this.centerRelativeX(x);
        this.centerRelativeY(y);
    }

    public void centerRelativeX(float x) {
        this.setRelativeX(x);
        this.translateX(-this.getWidth() / 2);
    }

    public void centerRelativeY(float y) {
        this.setRelativeY(y);
        this.translateY(-this.getHeight() / 2);
    }

    /**
     * Unlike setAlpha, values are stored without clamping.
     */
    public void setColor(float r, float g, float b, float a) {
        this.colorR = r;
        this.colorG = g;
        this.colorB = b;
        this.alpha = a;

        this.tinted =
                r != 1 ||
                        g != 1 ||
                        b != 1 ||
                        a != 1;
    }

    /**
     * Searches front children only; -1 when absent or when no child was ever added.
     */
    public int indexOfChild(Actor child) {
        if (this.children == null)
            return -1;

        return this.children.indexOf(child);
    }

    public void setShader(ShaderProgram shader) {
        this.shader = shader;
    }

    /**
     * Releases cached frame buffers across the whole subtree; region textures are left alone.
     */
    public void disposeTree() {

        this.releaseBuffer();

        if (this.children != null) {
            for (int i = 0; i < this.children.size(); i++) {
                this.children.get(i).disposeTree();
            }
        }

        if (this.behindChildren != null) {
            for (int i = 0; i < this.behindChildren.size(); i++) {
                this.behindChildren.get(i).disposeTree();
            }
        }
    }

    /**
     * Disposal errors are printed and ignored, and the cache fields are cleared either way, so
     * drawSelf falls back to region and children draw again.
     */
    public void releaseBuffer() {

        try {
            if (this.cacheBuffer != null) {
                try {
                    this.cacheBuffer.dispose();
                    this.cachedRegion.getTexture().dispose();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            this.bounds = null;
            this.cachedRegion = null;
            this.cacheBuffer = null;

        } catch (Exception ex) {
            this.cachedRegion = null;
            this.cacheBuffer = null;
        }

    }

    /**
     * Starts from this actor's own world rectangle and grows its padding with each child's
     * recursively computed bounds, so the result encloses the whole subtree.
     */
    public NodeBounds getBounds() {
        NodeBounds bounds = new NodeBounds(
                this,
                this.getWorldX(),
                this.getWorldY(),
                this.getRight(),
                this.getTop());

        ArrayList<Actor> cList;

        // Children in front are processed first, followed by children in
        // the back
        if (children != null)
            cList = new ArrayList<>(children);
        else
            cList = new ArrayList<>();

        if (behindChildren != null)
            for (int i = 0; i < behindChildren.size(); i++)
                cList.add(behindChildren.get(i));

        for (Actor child : cList)
            bounds.merge(child.getBounds());

        return bounds;
    }

    // Renders this actor and its children once into a frame buffer and keeps the result as a region.
    public void cache() {

        try {
            // Clearing the old cache first matters: with cacheBuffer still set, the draw below
            // would skip the children and bake only this actor.
            this.releaseBuffer();

            SpriteBatch spriteBatch = new SpriteBatch();

            // The buffer is screen-sized per ScreenMetrics so the subtree renders at its normal
            // screen position before being cropped.
            FrameBuffer buffer = new FrameBuffer(
                    Pixmap.Format.RGBA8888,
                    ScreenMetrics.width,
                    ScreenMetrics.height,
                    false);

            buffer.begin();

            spriteBatch.begin();

            // Cleared to transparent black so uncovered pixels of the crop stay see-through; the
            // separate function blends colour by source alpha but accumulates alpha with ONE.
            Gdx.gl.glClearColor(0, 0, 0, 0);
            Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
            Gdx.gl.glBlendFuncSeparate(
                    GL20.GL_SRC_ALPHA,
                    GL20.GL_ONE_MINUS_SRC_ALPHA,
                    GL20.GL_ONE,
                    GL20.GL_ONE_MINUS_SRC_ALPHA
            );

            this.draw(spriteBatch);

            spriteBatch.end();

            buffer.end();

            // Bounds are taken after drawing and crop the buffer to the padded subtree rectangle.
            this.bounds = this.getBounds();
            this.cacheBuffer = buffer;

            this.cachedRegion = new TextureRegion(
                    buffer.getColorBufferTexture(),
                    (int) bounds.getLeft(),
                    (int) bounds.getInvertedY(),
                    (int) bounds.getPaddedWidth(),
                    (int) bounds.getPaddedHeight());

            // Frame buffer textures are stored bottom-up, so the region is flipped vertically to
            // draw upright.
            this.cachedRegion.flip(false, true);

            spriteBatch.dispose();
        } catch (Exception ex) {
            // On failure the cache stays empty and the actor keeps drawing normally.
            this.cacheBuffer = null;
            this.cachedRegion = null;

            ex.printStackTrace();
        }
    }
}
