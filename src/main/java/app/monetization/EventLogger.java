/*
 * Offers a lazily created shared logger whose methods accept events, errors, and stage, score and
 * progress reports. Every body shown is empty, so calls such as logEvent from the billing code
 * have no effect, and isReady always returns true.
 */
package app.monetization;

import com.jalrinor.pirates_match.MainActivity;

public class EventLogger
{
    private static EventLogger instance;

    private EventLogger()
    {
    }

    public static void clearInstance()
    {
        instance = null;
    }

    public static EventLogger getInstance()
    {
        if (instance == null) instance = new EventLogger();
        return instance;
    }

    public void attachActivity(final MainActivity activity)
    {
    }

    public void logError(final String err)
    {
    }

    public boolean isReady()
    {
        return true;
    }

    public void logEvent(String event)
    {

    }

    public void flush()
    {

    }

    public void reportStage(int stage)
    {

    }

    public void reportResult(int stage, int score, boolean cleared)
    {

    }

    public void reportProgress(int stage, int level, boolean coldStart, boolean afterRestore, int score)
    {

    }

    public void reportScore(int stage, int score)
    {

    }
}
