// Stand-in for the Yandex mobile ads SDK (not served on Maven Central): no ad network here.
package com.yandex.mobile.ads.rewarded;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.yandex.mobile.ads.common.AdRequest;

/** Every request loads; a loaded ad, when shown, reports shown, the reward, then dismissed. */
public class RewardedAd {
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private RewardedAdEventListener listener;
    private boolean loaded;

    public RewardedAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setRewardedAdEventListener(RewardedAdEventListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        mainThread.post(new Runnable() {
            public void run() {
                loaded = true;
                listener.onAdLoaded();
            }
        });
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        mainThread.post(new Runnable() {
            public void run() {
                listener.onAdShown();
                // Always rewards, displaying nothing; the SDK shows a full-screen ad first.
                listener.onRewarded(new Reward());
                listener.onAdDismissed();
            }
        });
    }
}
