package game;

import app.assets2.TileRegions;
import app.board.Tile;
import app.scene.Actor;

/**
 * One cell of the board: its background and the gem it holds.
 */
public class Cell extends Actor {

    private final Cell[][] grid;
    private final int row, column;
    /**
     * The gem on this cell; null while the cell is empty.
     */
    private Tile target;

    public Cell(Cell[][] grid, int row, int column, float size) {
        this.grid = grid;
        this.row = row;
        this.column = column;
        // The two cell shades alternate like a chess board.
        setRegion((row + column) % 2 == 0 ? TileRegions.tile : TileRegions.tileInner);
        setSize(size, size);
        // Column along x and row down y: cell row 2, column 3 of size 10 sits at (30, 20).
        setPosition(column * size, row * size);
    }

    public Tile getTarget() {
        return target;
    }

    public void setTarget(Tile target) {
        this.target = target;
    }

    /**
     * The gem next to this cell: 1 up, 2 down, 3 left, 4 right; null at the edge.
     */
    public Tile getNeighbor(int direction) {
        int r = row + (direction == 1 ? -1 : direction == 2 ? 1 : 0);
        int c = column + (direction == 3 ? -1 : direction == 4 ? 1 : 0);
        // Uses the width of row 0 for every row, so all rows must be equally wide.
        if (r < 0 || c < 0 || r >= grid.length || c >= grid[0].length) return null;
        return grid[r][c].getTarget();
    }
}
