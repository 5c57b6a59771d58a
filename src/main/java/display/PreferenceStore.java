package display;

import android.content.SharedPreferences;

/**
 * The activity's preferences, attached by MainActivity, where the player's progress is kept.
 */
public class PreferenceStore {

    private static SharedPreferences preferences;

    public static void attach(SharedPreferences prefs) {
        preferences = prefs;
    }

    public static void release() {
        preferences = null;
    }

    public static SharedPreferences get() {
        // Null before attach and after release.
        return preferences;
    }
}
