/*
 * Box used to cache an actor's subtree: it stores the owner's world rectangle, truncated to ints,
 * plus per-side padding that merge grows until each merged descendant's padded box fits. Padded
 * edges are read from the owner's live world position while width, height and padding stay fixed,
 * so cache crops the frame buffer with it and drawCached places the crop and pivots it at the
 * owner's centre.
 */
package app.scene;

import app.screen.ScreenMetrics;

public class NodeBounds {
    private Actor owner;

    private int left, bottom, right, top;
    private float width, height;

    private float leftPad, rightPad, topPad, bottomPad;

    /**
     * Values are truncated before width is taken from the ints: 10.7 to 20.2 gives 10 to 20, width
     * 10.
     */
    public NodeBounds(Actor owner, float left, float bottom, float right, float top) {
        this.owner = owner;
        this.left = (int) left;
        this.bottom = (int) bottom;
        this.right = (int) right;
        this.top = (int) top;

        this.width = this.right - this.left;
        this.height = this.top - this.bottom;
    }

    // Grows the paddings so that the given rectangle fits inside the owner's current edges.
    private void expand(float left, float bottom, float right, float top) {
        // Owner at worldX 100 and width 50 with a child spanning 80 to 170 gets leftPad 20 and
        // rightPad 20, a padded width of 90; paddings only grow.
        if (owner.getWorldX() - left > this.leftPad)
            this.leftPad = owner.getWorldX() - left;

        if (right - (owner.getWorldX() + width) > this.rightPad)
            this.rightPad = right - (owner.getWorldX() + width);

        if (owner.getWorldY() - bottom > this.bottomPad)
            this.bottomPad = owner.getWorldY() - bottom;

        if (top - (owner.getWorldY() + height) > this.topPad)
            this.topPad = top - (owner.getWorldY() + height);
    }

    /**
     * Uses the child's padded box, so grandchildren already merged into the child are covered too.
     */
    public void merge(NodeBounds bounds) {
        this.expand(
                bounds.getPaddedLeft(),
                bounds.getPaddedBottom(),
                bounds.getPaddedLeft() + bounds.getPaddedWidth(),
                bounds.getPaddedBottom() + bounds.getPaddedHeight());
    }

    public float getLeft() {
        return getPaddedLeft();
    }
    /**
     * Converts the padded box's far edge from top-down world y into the batch's bottom-up y.
     */
    public float getInvertedY() {
        return ScreenMetrics.height - (this.getPaddedBottom() + this.getPaddedHeight());
    }
    public float getPaddedHeight() {
        return height + topPad + bottomPad;
    }
    public float getOriginPixelX() {
        return getOriginRatioX() * getPaddedWidth();
    }
    /**
     * Owner centre within the padded box: leftPad 20, width 50 and padded width 90 give (20 + 25)
     * / 90 = 0.5.
     */
    public float getOriginRatioX() {
        return (leftPad + (this.width / 2)) / getPaddedWidth();
    }
    public float getOriginPixelY() {
        return getOriginRatioY() * getPaddedHeight();
    }
    public float getOriginRatioY() {
        return (bottomPad + (this.height / 2)) / getPaddedHeight();
    }
    public float getPaddedWidth() {
        return this.width + this.rightPad + this.leftPad;
    }
    public float getPaddedLeft() {
        return this.owner.getWorldX() - leftPad;
    }
    public float getPaddedBottom() {
        return this.owner.getWorldY() - bottomPad;
    }
}
