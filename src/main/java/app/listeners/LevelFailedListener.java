package app.listeners;

/**
 * Told the player's choice on the level-failed panel: 10 for ten more moves, 3 to restart.
 */
public interface LevelFailedListener {

    /**
     * choice is a count code rather than an index: 10 or 3.
     */
    void onChoice(int choice);
}
