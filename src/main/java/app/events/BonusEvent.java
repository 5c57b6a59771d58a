package app.events;

/**
 * A streak bonus won at a board cell.
 */
public class BonusEvent {

    private final int row;

    private final int column;

    /**
     * Both fields are final, so the cell never changes after creation.
     */
    public BonusEvent(int row, int column) {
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
