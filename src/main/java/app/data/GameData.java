package app.data;

import android.content.SharedPreferences;

import app.assets.LocalizedStrings;
import app.assets.SoundManager;
import app.messaging.Messenger;
import app.monetization.ActivityHolder;
import app.scenes.Message;
import display.PreferenceStore;

/**
 * The player's progress and settings, kept in PreferenceStore's preferences by save and load.
 */
public class GameData {

    private static GameData instance = null;

    private int gold = 0;
    /** Treasure maps; RewardTable's thresholds unlock the treasures. */
    private int coins = 0;
    /** Bonus counts by type: 1 hammer, 2 swap, 3 radius. */
    private int[] bonuses = new int[4];
    /** Index of the last level passed; the one after it is the next to play. */
    private int lastLevel = -1;
    /**
     * '0' marks a level without stars; a level past the end also reads as 0 stars.
     */
    private String stars = "";
    private int completedLevels = 0;
    /** Any purchase removes ads between levels. */
    private boolean noAds = false;
    /**
     * Epoch milliseconds of the last daily reward; 0 until one is taken.
     */
    private long lastPlay = 0L;

    /**
     * Made with the saved progress once the store is attached: the ads ask for the no-ads flag
     * before the game's loading reaches the player's data.
     */
    public static GameData getInstance() {
        if (instance == null) {
            instance = new GameData();
            // Without a store the defaults stay, and this method never loads them later, because
            // the instance now exists.
            if (PreferenceStore.get() != null) instance.load();
        }
        return instance;
    }

    public static void clearInstance() {
        instance = null;
    }

    public void load() {
        SharedPreferences prefs = PreferenceStore.get();
        gold = prefs.getInt("gold", 0);
        coins = prefs.getInt("coins", 0);
        // Index 0 is neither loaded nor saved, since bonus types start at 1.
        for (int i = 1; i < bonuses.length; i++) bonuses[i] = prefs.getInt("bonus" + i, 0);
        lastLevel = prefs.getInt("lastLevel", -1);
        stars = prefs.getString("stars", "");
        completedLevels = prefs.getInt("completedLevels", 0);
        noAds = prefs.getBoolean("noAds", false);
        lastPlay = prefs.getLong("lastPlay", 0L);
        // Sound settings are kept with the progress, so the same save and load calls restore them.
        SoundManager.setMusicEnabled(prefs.getBoolean("music", true), false);
        SoundManager.setSoundEnabled(prefs.getBoolean("sound", true), false);
    }

    /**
     * "exists" is what MainActivity reads to tell a first launch.
     */
    public void save() {
        // The store must be attached; apply writes in the background and reports no failure.
        SharedPreferences.Editor editor = PreferenceStore.get().edit();
        editor.putBoolean("exists", true);
        editor.putInt("gold", gold);
        editor.putInt("coins", coins);
        for (int i = 1; i < bonuses.length; i++) editor.putInt("bonus" + i, bonuses[i]);
        editor.putInt("lastLevel", lastLevel);
        editor.putString("stars", stars);
        editor.putInt("completedLevels", completedLevels);
        editor.putBoolean("noAds", noAds);
        editor.putLong("lastPlay", lastPlay);
        editor.putBoolean("music", SoundManager.isMusicEnabled());
        editor.putBoolean("sound", SoundManager.isSoundEnabled());
        editor.apply();
    }

    public int getGold() {
        return gold;
    }

    public void addGold(int amount) {
        // Only memory changes; save persists it.
        gold += amount;
    }

    public void spendGold(int amount) {
        // Nothing keeps gold from going below zero here.
        gold -= amount;
    }

    public int getCoins() {
        return coins;
    }

    public void addCoins(int amount) {
        coins += amount;
    }

    public int getBonusCount(int type) {
        // Type 0 is never persisted; a type above 3 throws ArrayIndexOutOfBoundsException.
        return bonuses[type];
    }

    public void addBonus(int type, int count) {
        bonuses[type] += count;
    }

    public boolean hasNoAds() {
        return noAds;
    }

    public void setPurchaseMade(boolean made) {
        noAds = made;
    }

    public int unlockedLevel() {
        return lastLevel;
    }

    /**
     * A skipped level counts as passed.
     */
    public void setLastLevel(int level) {
        // Never lowers progress, so replaying an earlier level keeps the furthest one reached.
        if (level > lastLevel) lastLevel = level;
    }

    /**
     * A level won with that many stars: its best stars are kept, the next level opens and the
     * progress is saved.
     */
    public void completeLevel(int level, int stars) {
        // Pads with '0' up to the level index: stars "21" and level 3 become "2100" before the
        // digit is set.
        StringBuilder all = new StringBuilder(this.stars);
        while (all.length() <= level) all.append('0');
        // Only a better result replaces the digit; stars must be 0 to 9 to stay one character.
        if (stars > starsFor(level)) all.setCharAt(level, (char) ('0' + stars));
        this.stars = all.toString();
        // Counts every win, replays of a passed level included.
        completedLevels++;
        setLastLevel(level);
        save();
    }

    public int getCompletedLevels() {
        return completedLevels;
    }

    /**
     * Stars are kept as one digit per level index.
     */
    public int starsFor(int level) {
        // Indexes past the string have no stars yet.
        return level < stars.length() ? stars.charAt(level) - '0' : 0;
    }

    public int displayedLevel(int level) {
        // Indexes are 0-based; players see 1-based numbers.
        return level + 1;
    }

    public long lastPlayTime() {
        return lastPlay;
    }

    /**
     * The daily reward: restarts the 3-hour clock and grants the 200 gold the button shows.
     */
    public void resetCooldown() {
        // Wall-clock time, so changing the device clock moves the cooldown.
        lastPlay = System.currentTimeMillis();
        gold += 200;
        save();
        // The % in the localized text becomes the amount granted.
        Messenger.getInstance().send(new Message(LocalizedStrings.dailyRewardMessage[LocalizedStrings.counter].replace("%", "200")));
    }

    public void consumeSkip() {
        // Only opens the store page; no gold or progress changes here.
        ActivityHolder.getInstance().openStorePage();
    }

    public void unlockBonusContent() {
    }
}
