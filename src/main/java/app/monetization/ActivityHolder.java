/*
 * Keeps one lazily created shared holder for the main activity so monetization code can open the
 * game's store listing. setActivity must run before openStorePage, and clearInstance drops the
 * holder so the next getInstance builds a fresh one.
 */
package app.monetization;

import android.content.Intent;
import android.net.Uri;

import com.jalrinor.pirates_match.MainActivity;

public class ActivityHolder
{
    private MainActivity activity;
    private static ActivityHolder instance = null;

    public static void clearInstance()
    {
        instance = null;
    }

    public static ActivityHolder getInstance()
    {
        if (instance == null) instance = new ActivityHolder();
        return instance;
    }


    public void setActivity(MainActivity activity)
    {
        this.activity = activity;
    }

    /** The game's page in the store. */
    public void openStorePage()
    {
        // Builds the market URI from the running package name, so the listing opened follows
        // whichever package is installed.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
    }


}
