package app.board;

import app.scene.Actor;

/**
 * A gem on the board at its row and column.
 */
public class Tile extends Actor {

    private int row;

    private int column;

    public Tile(int row, int column) {
        this.row = row;
        this.column = column;
    }

    public int getRow() {
        return row;
    }

    public int getColumn() {
        return column;
    }
}
