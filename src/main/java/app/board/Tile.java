package app.board;

import app.assets2.TileRegions;
import app.scene.Actor;
import app.screen.ScreenMetrics;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * A gem on the board at its row and column. It slides to its cell (row 0 at the top) when moved.
 */
public class Tile extends Actor {

    /**
     * Share of a cell covered per frame at deltaTime 1.
     */
    private static final float SPEED = 0.2f;

    private int row;

    private int column;

    private int type;

    public Tile(int row, int column, int type, float size) {
        this.row = row;
        this.column = column;
        this.type = type;
        setRegion(regionFor(type));
        setSize(size, size);
    }

    private static TextureRegion regionFor(int type) {
        switch (type) {
            case 0: return TileRegions.pieceA;
            case 1: return TileRegions.pieceB;
            case 2: return TileRegions.pieceC;
            case 3: return TileRegions.pieceD;
            case 4: return TileRegions.pieceE;
            default: return TileRegions.pieceF;
        }
    }

    public int getRow() {
        return row;
    }

    public int getColumn() {
        return column;
    }

    public int getType() {
        return type;
    }

    /**
     * The tile now belongs to that cell and slides there over the next frames.
     */
    public void moveTo(int row, int column) {
        // Only the target cell changes here; update does the sliding.
        this.row = row;
        this.column = column;
    }

    public boolean isMoving() {
        // Exact comparison holds because approach lands exactly on the target once within one
        // step.
        return getX() != column * getWidth() || posY != row * getHeight();
    }

    @Override
    public void update() {
        super.update();
        setX(approach(getX(), column * getWidth()));
        setY(approach(posY, row * getHeight()));
    }

    private float approach(float from, float to) {
        // The same pixel step serves x and y, since cells are square. Example: width 100 at
        // deltaTime 1 moves 20 pixels.
        float step = SPEED * getWidth() * ScreenMetrics.deltaTime;
        // Snaps to the target once within one step, so the tile never overshoots.
        if (Math.abs(to - from) <= step) return to;
        return from + Math.signum(to - from) * step;
    }
}
