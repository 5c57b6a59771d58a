/*
 * Holds a lazily created shared record of game progress and audio settings. All fields keep their
 * initial values, and save, load and reset have empty bodies, so getScore returns 0 and isStarted
 * returns false.
 */
package app.monetization;

public class SaveState
{
    private static SaveState instance;
    private boolean started = false;
    private boolean dirty = false;
    private boolean paused = false;
    private int level = 0;
    private int score = 0;
    private int lives = 0;
    private boolean soundOn = false;
    private boolean musicOn = false;
    private float volume = 0f;

    public static void clearInstance()
    {
        instance = null;
    }

    public static SaveState getInstance()
    {
        if (instance == null) instance = new SaveState();
        return instance;
    }

    public int getScore()
    {
        return score;
    }

    public void save()
    {

    }

    public boolean isStarted()
    {
        return started;
    }

    public void load()
    {

    }

    public void reset()
    {

    }
}
