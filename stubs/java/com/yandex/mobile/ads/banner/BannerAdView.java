// Stand-in for the Yandex mobile ads SDK (not served on Maven Central): no ad network here.
package com.yandex.mobile.ads.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.yandex.mobile.ads.common.AdRequest;

/** An empty view of the banner's size; every request loads. */
public class BannerAdView extends View {
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private AdSize adSize;
    private BannerAdEventListener listener;

    public BannerAdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setBannerAdEventListener(BannerAdEventListener listener) {
        this.listener = listener;
    }

    /**
     * Never fails here; the SDK can report onAdFailedToLoad.
     */
    public void loadAd(AdRequest request) {
        mainThread.post(new Runnable() {
            public void run() {
                setMinimumHeight(adSize.getHeightInPixels(getContext()));
                listener.onAdLoaded();
            }
        });
    }
}
