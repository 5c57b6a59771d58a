package app.ads;

import com.jalrinor.pirates_match.MainActivity;

import app.data.GameData;

/**
 * Rewarded videos for the game: the amount given to showVideo decides what grantReward applies.
 */
public class AdService {

    /** Frames between interstitials when no saved value is set. */
    public static int defaultCountdown = 2880;

    /** Set by a watched video of amount 1: the failed level restarts. */
    public static boolean retryPending = false;

    /** Set by a watched video of amount 2: the level's coins are tripled. */
    public static boolean rewardReady = false;

    private static MainActivity activity;

    private static int pendingAmount = 0;

    private static boolean showing = false;

    public static void attachActivity(MainActivity mainActivity) {
        activity = mainActivity;
    }

    public static void dispose() {
        activity = null;
    }

    public static boolean isVideoReady() {
        // False after dispose as well as before attachActivity.
        return activity != null && activity.canShowRewardedVideo();
    }

    /**
     * Call only while an activity is attached; the amount waits here for grantReward.
     */
    public static void showVideo(int amount) {
        pendingAmount = amount;
        showing = true;
        activity.showRewardedOnUi();
    }

    public static boolean isAdShowing() {
        return showing;
    }

    /**
     * Runs on the game thread once the video was watched. Amount 0 is the 50 gold the reward
     * button offers.
     */
    public static void grantReward() {
        // Cleared before the switch, so isAdShowing turns false for any amount.
        showing = false;
        // Amounts other than 0, 1 and 2 grant nothing.
        switch (pendingAmount) {
            case 0:
                GameData.getInstance().addGold(50);
                GameData.getInstance().save();
                break;
            case 1:
                retryPending = true;
                break;
            case 2:
                rewardReady = true;
                break;
        }
    }
}
