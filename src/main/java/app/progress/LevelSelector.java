/*
 * Stores the chosen level id in LevelStore's shared selected field.
 */
package app.progress;

public class LevelSelector {

    public static void selectLevel(int id) {
        LevelStore.getInstance().selected = id;
    }
}
