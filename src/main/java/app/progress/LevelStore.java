package app.progress;

/**
 * The level chosen for the board to build.
 */
public class LevelStore {

    private static LevelStore instance = null;

    /**
     * -1 until selectLevel sets it; clearInstance brings it back to -1.
     */
    int selected = -1;

    public static LevelStore getInstance() {
        if (instance == null) instance = new LevelStore();
        return instance;
    }

    public static void clearInstance() {
        instance = null;
    }
}
