/*
 * Android host activity for the libGDX GameApp: it builds a full-screen window whose
 * RelativeLayout holds the game view and a bottom banner, activates YandexMetrica analytics and
 * drives Yandex banner, interstitial and rewarded ads. Ads are created only after the ads SDK
 * reports initialisation, and each load or show is posted to the UI thread, with ready flags and
 * per-format timestamps throttling repeat requests. Startup work is a queue of Initializer steps
 * filled by createInitializers and advanced one step per tickInitializers call; interstitial and
 * rewarded requests are refused while that queue still holds steps. Ad loading and showing are
 * skipped on devices with 1024 MB of memory or less.
 */
package com.jalrinor.pirates_match;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.pay.android.googlebilling.PurchaseManagerGoogleBilling;
import com.badlogic.gdx.utils.Timer;
import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;
import com.yandex.mobile.ads.banner.AdSize;
import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.common.InitializationListener;
import com.yandex.mobile.ads.common.MobileAds;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;
import com.yandex.mobile.ads.rewarded.Reward;
import com.yandex.mobile.ads.rewarded.RewardedAd;
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener;

import app.ads.AdService;
import app.assets.LocalizedStrings;
import app.assets.SoundManager;
import app.assets2.ResourceLoader;
import app.data.GameData;
import display.PreferenceStore;
import app.screen.ScreenMetrics;
import app.game.GameApp;
import app.monetization.ActivityHolder;
import app.monetization.BillingController;
import app.monetization.ConsentManager;
import app.monetization.EventLogger;
import app.monetization.SaveState;
import app.messaging.Messenger;
import app.progress.LevelStore;
import app.navigation.SceneManager;
import app.scoring.ComboTracker;
import app.game.GameState;
import androidx.multidex.MultiDex;

import java.util.ArrayList;
import java.util.Locale;

public class MainActivity extends AndroidApplication {

    private RelativeLayout layout;
    private BannerAdView bannerAd;
    private InterstitialAd interstitialAd;

    private RewardedAd rewardedAd;
    private boolean yandexInitialized = false;
    private long initTime;

    /**
     * Package-private so FlagInitializer can set it; it turns true when that step starts, after
     * the analytics and SaveState steps have finished or timed out.
     */
    boolean startupDone = false;
    /**
     * True from an interstitial load callback until the next show attempt; tryShowInterstitial
     * clears it as soon as it posts the show.
     */
    private boolean interstitialReady = false;
    private boolean interstitialRequested = false;
    /**
     * Time in ms of the last interstitial request; reloads within 40 s of it are dropped, and the
     * 0 written after a successful load lets the next reload through at once.
     */
    private long interstitialLastLoad = 0L;

    /**
     * True from a rewarded load callback until showRewarded clears it just before showing.
     */
    private boolean rewardedReady = false;
    private boolean rewardedRequested = false;
    /**
     * Time in ms of the last rewarded request, with the same 40 s rule and reset-to-0 on load as
     * the interstitial timestamp.
     */
    private long rewardedLastLoad = 0L;
    /**
     * Time of the last banner request or load; reloads are held back for 60 s after it, and its
     * starting value of 0 lets the first request through.
     */
    private long bannerLastLoad = 0L;
    /**
     * Keeps updateBanner from posting removeBanner more than once after ads become disabled.
     */
    private boolean bannerHidden = false;
    private boolean adsFlag = false;

    private GameApp gameView;
    /**
     * Shows a loaded interstitial and returns true; when none is ready it asks for a throttled
     * reload and returns false, which the caller uses to choose between pausing and resetting the
     * game.
     */
    private boolean tryShowInterstitial() {
        if (adsDisabled()) {
            return false;
        }

        if (interstitialReady) {
            runOnUiThread(new Runnable() {
                public void run() {
                    try {
                        interstitialAd.show();
                    } catch (Exception e) { e.printStackTrace(); }
                }
            });
            // Cleared at once so a repeated call cannot show the same ad again; only the next load
            // callback sets it back.
            interstitialReady = false;
            return true;
        }
        reloadInterstitial();
        return false;
    }


    /**
     * Startup queue of which only the head is polled; it is empty until createInitializers fills
     * it and null after onDestroy.
     */
    private ArrayList<Initializer> initializers = new ArrayList<>();

    /**
     * Drops the shared singletons when the activity is destroyed; all clears share one try, so an
     * exception from one skips the ones after it.
     */
    private void clearInstances() {
        try {
            SceneManager.clearInstance();
            EventLogger.clearInstance();
            LevelStore.clearInstance();
            SaveState.clearInstance();
            GameData.clearInstance();
            ConsentManager.clearInstance();
            Messenger.clearInstance();
            BillingController.clearInstance();
            ActivityHolder.clearInstance();
            GameState.clearInstance();
            ComboTracker.clearInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private AndroidApplicationConfiguration createConfig() {
        AndroidApplicationConfiguration configuration = new AndroidApplicationConfiguration();
        configuration.useWakelock = true;
        configuration.useImmersiveMode = true;
        return configuration;
    }

    /**
     * Uses the first entry of the default LocaleList on API 24 and later, the configuration locale
     * before that, and English if either lookup throws.
     */
    private Locale getLocale(Context context) {
        try {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                    ? LocaleList.getDefault().get(0)
                    : context.getResources().getConfiguration().locale;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return new Locale("en");
    }

    /**
     * Called by PlayServicesInitializer; a failure is printed and swallowed so the startup queue
     * keeps moving and the step simply times out.
     */
    final void initPlayServices(MainActivity activity) {
        try {
            BillingController.getInstance().attachActivity(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Must run before setupGame, which adds the game view to the layout created here, and before
     * setContentView, because requestWindowFeature is rejected once content is set.
     */
    private void setupWindow() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        layout = new RelativeLayout(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
    }

    /**
     * Builds the sticky bottom banner on the UI thread and sends its first request; it is called
     * from the ads SDK initialisation callback.
     */
    private void loadBanner() {
        if (adsDisabled()) {
            return;
        }
        final MainActivity activity = this;
        runOnUiThread(new Runnable() {
            public void run() {
                try {
                    // A player flagged with hasNoAds gets no banner view at all, so bannerAd stays
                    // null and later reloads request nothing.
                    if (GameData.getInstance().hasNoAds()) {
                        return;
                    }

                    bannerAd = new BannerAdView(activity);
                    bannerAd.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");

                    // Screen width in dp, e.g. 1080 px at density 3.0 gives 360 dp, which sizes
                    // the sticky banner to the full width.
                    float dpWidth = getResources().getDisplayMetrics().widthPixels / getResources().getDisplayMetrics().density;
                    System.out.println("DP WIDTH " + dpWidth);
                    // 50 dp in pixels, e.g. 150 px at density 3.0; it is published to
                    // ScreenMetrics as an estimate until the loaded ad reports its real height.
                    float pxHeight = 50 * getResources().getDisplayMetrics().density;
                    System.out.println("PX HEIGHT " + pxHeight);

                    AdSize adSize = AdSize.stickySize((int) dpWidth);
                    bannerAd.setAdSize(adSize);

                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

                    // Added after the game view, so the banner is drawn above it along the bottom
                    // edge of the layout.
                    layout.addView(bannerAd, layoutParams);
                    ScreenMetrics.bannerHeight = (int) pxHeight;
                    bannerAd.setBannerAdEventListener(new BannerAdEventListener() {

                        @Override
                        public void onAdClicked() {
                        }

                        @Override
                        public void onAdFailedToLoad(AdRequestError adRequestError) {
                            System.out.println("Failed to load yandex banner " + adRequestError.getDescription());
                        }

                        @Override
                        public void onAdLoaded() {
                            try {
                                // Replaces the 50 dp estimate with the height of the size the SDK
                                // actually served.
                                int height = bannerAd.getAdSize().getHeightInPixels(getContext());
                                System.out.println("YB HEIGHT " + height);
                                ScreenMetrics.bannerHeight = height;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            System.out.println("Loaded yandex banner");
                            // Restarts the 60 s banner throttle from the moment of loading rather
                            // than of requesting.
                            bannerLastLoad = System.currentTimeMillis();
                        }

                        @Override
                        public void onImpression(ImpressionData impressionData) {
                        }

                        @Override
                        public void onLeftApplication() {
                        }

                        @Override
                        public void onReturnedToApplication() {
                        }
                    });

                    // Gets past the throttle on this first call because bannerLastLoad is still 0.
                    reloadBanner();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Creates the interstitial and its listener on the UI thread, then requests the first ad; the
     * listener keeps interstitialReady and the throttle timestamp in step with the SDK.
     */
    private void loadInterstitial() {
        if (adsDisabled()) {
            return;
        }
        final MainActivity activity = this;
        runOnUiThread(new Runnable() {
            public void run() {
                try {
                    interstitialAd = new InterstitialAd(activity);
                    interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
                    interstitialAd.setInterstitialAdEventListener(new InterstitialAdEventListener() {

                        @Override
                        public void onAdLoaded() {
                            interstitialReady = true;
                            interstitialRequested = true;
                            // Zeroing the timestamp lets the reload after this ad is dismissed go
                            // through without waiting out the 40 s window.
                            interstitialLastLoad = 0L;
                            System.out.println("Loaded yandex interstitial");
                        }

                        @Override
                        public void onAdFailedToLoad(AdRequestError adRequestError) {
                            // The timestamp keeps the value set when the request was made, so a
                            // retry after a failure waits at least 40 s.
                            interstitialReady = false;
                            interstitialRequested = true;
                            System.out.println("Failed to load yandex interstitial " + adRequestError.getDescription());
                        }

                        @Override
                        public void onAdShown() {
                        }

                        @Override
                        public void onAdDismissed() {
                            // Requests the next ad 3 seconds after dismissal via the libGDX Timer,
                            // whose delay is given in seconds.
                            Timer.schedule(new Timer.Task() {
                                @Override
                                public void run() {
                                    reloadInterstitial();
                                }
                            }, 3);

                        }

                        @Override
                        public void onAdClicked() {
                        }

                        @Override
                        public void onLeftApplication() {
                        }

                        @Override
                        public void onReturnedToApplication() {
                        }

                        @Override
                        public void onImpression(ImpressionData impressionData) {
                        }
                    });

                    reloadInterstitial();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Creates the rewarded ad and its listener on the UI thread and requests the first ad; the
     * listener mirrors the interstitial one for the ready flag and timestamp.
     */
    private void loadRewarded() {
        if (adsDisabled()) {
            return;
        }
        final MainActivity activity = this;
        runOnUiThread(new Runnable() {
            public void run() {
                try {
                    rewardedAd = new RewardedAd(activity);
                    rewardedAd.setAdUnitId("YOUR_REWARDED_AD_UNIT_ID");
                    rewardedAd.setRewardedAdEventListener(new RewardedAdEventListener() {
                        @Override
                        public void onAdLoaded() {
                            rewardedReady = true;
                            // Zeroing lets the reload scheduled after dismissal pass the 40 s
                            // check straight away.
                            rewardedLastLoad = 0L;
                            rewardedRequested = true;
                            System.out.println("Loaded yandex rewarded");
                        }

                        @Override
                        public void onAdFailedToLoad(AdRequestError adRequestError) {
                            rewardedReady = false;
                            rewardedRequested = true;
                            System.out.println("Failed to load yandex rewarded " + adRequestError.getDescription());
                        }

                        @Override
                        public void onAdShown() {
                        }

                        @Override
                        public void onAdDismissed() {
                            Timer.schedule(new Timer.Task() {
                                @Override
                                public void run() {
                                    reloadRewarded();
                                }
                            }, 3);

                        }

                        @Override
                        public void onRewarded(Reward reward) {
                            // Granting is posted to the libGDX application thread so the reward
                            // changes game state on the same thread that renders it.
                            Gdx.app.postRunnable(new Runnable() {
                                @Override
                                public void run() {
                                    AdService.grantReward();
                                }
                            });
                        }

                        @Override
                        public void onAdClicked() {
                        }

                        @Override
                        public void onLeftApplication() {
                        }

                        @Override
                        public void onReturnedToApplication() {
                        }

                        @Override
                        public void onImpression(ImpressionData impressionData) {
                        }
                    });

                    reloadRewarded();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    private boolean canShowPrimaryAd() {
        return false;
    }

    /**
     * Cache for isLowRamDevice; only a low-memory result or a failed query sets ramChecked.
     */
    private boolean ramChecked = false;
    private boolean lowRam = false;

    /**
     * Treats a device with at most 1024 MB of total memory as low-RAM; a result above that is not
     * cached, so each call queries ActivityManager again.
     */
    private boolean isLowRamDevice() {
        if (ramChecked) {
            return lowRam;
        }
        try {
            ActivityManager activityManager = (ActivityManager) getContext().getSystemService(ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memInfo);

            // Bytes to MB by integer division: 1073741824 bytes gives 1024 and counts as low,
            // 2147483648 gives 2048 and does not; a reading of 0 is not treated as low.
            long totalMemoryMb = memInfo.totalMem / 1024 / 1024;

            if (totalMemoryMb != 0L && totalMemoryMb <= 1024) {
                ramChecked = true;
                lowRam = true;

                System.out.println("Low ram device");
            }
        } catch (Exception e) {
            // A failed query is cached as normal memory, so ads remain enabled.
            ramChecked = true;
            lowRam = false;
            System.out.println("Normal ram device");

            e.printStackTrace();
        }

        return lowRam;
    }
    private boolean canShowSecondaryAd() {
        return false;
    }
    /**
     * Reports whether a rewarded ad is loaded; when none is ready it also starts a throttled
     * reload so a later call may succeed.
     */
    private boolean canShowRewardedAd() {
        if (adsDisabled()) {
            return false;
        }

        if (rewardedReady) {
            return true;
        }
        reloadRewarded();
        return false;
    }

    /**
     * Attaches preferences before GameApp is constructed and places the libGDX view in the layout,
     * which setupWindow must already have created.
     */
    private void setupGame() {
        PreferenceStore.attach(getPreferences(Context.MODE_PRIVATE));
        gameView =  new GameApp(this);
        View v = initializeForView(gameView, createConfig());
        layout.addView(v);
    }

    private long adStartTime = 0L;
    private long adEndTime = 0L;

    private void onAdsReset() {

    }
    /**
     * Analytics and the ads SDK start before the window is built, and the finished layout becomes
     * the content last; initAds returns at once on low-memory devices.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initializeAnalytics();
        initAds();
        setupWindow();
        setupGame();
        setContentView(layout);
    }

    /**
     * A missing "exists" preference, or a failed read, counts as a first launch; otherwise
     * YandexMetrica handles its first activation as an app update rather than a new install.
     */
    private void initializeAnalytics() {
        boolean firstLaunch = false;
        try {
            firstLaunch = !getPreferences(MODE_PRIVATE).getBoolean("exists", false);
        } catch (Exception e) {
            e.printStackTrace();
            firstLaunch = true;
        }

        YandexMetricaConfig configuration = YandexMetricaConfig.newConfigBuilder("YOUR_APPMETRICA_API_KEY")
                .handleFirstActivationAsUpdate(!firstLaunch)
                .build();
        YandexMetrica.activate(super.getApplicationContext(), configuration);
        YandexMetrica.enableActivityAutoTracking(super.getApplication());
    }

    /**
     * Requests a new banner at most once per 60 s; the timestamp is set before posting, so calls
     * made before the UI thread runs are throttled too, even when bannerAd is null and nothing is
     * requested.
     */
    private void reloadBanner() {
        if (adsDisabled()) {
            return;
        }
        if (System.currentTimeMillis() - bannerLastLoad < 60000L) {
            return;
        }
        bannerLastLoad = System.currentTimeMillis();
        runOnUiThread(new Runnable() {
            public void run() {
                try {
                    System.out.println("RELOAD YANDEX BANNER");
                    if (bannerAd != null) {
                        AdRequest request = new AdRequest.Builder().build();
                        bannerAd.loadAd(request);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Allows one request per 40 s, checked and stamped on the calling thread before the load is
     * posted.
     */
    private void reloadInterstitial() {
        if (adsDisabled()) {
            return;
        }
        try {
            if (System.currentTimeMillis() - interstitialLastLoad < 40000L) {
                return;
            }
            interstitialLastLoad = System.currentTimeMillis();
            runOnUiThread(new Runnable() {
                public void run() {
                    try {
                        AdRequest request = new AdRequest.Builder().build();
                        interstitialAd.loadAd(request);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike the interstitial, the 40 s check and the timestamp update happen inside the UI
     * runnable, so the timestamp is only read and written on the UI thread.
     */
    private void reloadRewarded() {
        if (adsDisabled()) {
            return;
        }
        runOnUiThread(new Runnable() {
            public void run() {
                try {
                    if (System.currentTimeMillis() - rewardedLastLoad < 40000L) {
                        return;
                    }
                    rewardedLastLoad = System.currentTimeMillis();
                    AdRequest request = new AdRequest.Builder().build();
                    rewardedAd.loadAd(request);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Single switch for all ad loading and showing; it depends only on device memory.
     */
    private boolean adsDisabled() {
        return isLowRamDevice();
    }


    /**
     * Chooses the string set before attaching the preference store.
     */
    public void initLanguage() {
        detectCisLocale();
        PreferenceStore.attach(getPreferences(Context.MODE_PRIVATE));
    }

    /**
     * Replaces the queue with seven steps run strictly in order, each waiting for readiness or its
     * timeout: 5000 ms for all but the 100 ms flag step. InAppInitializer is never ready, so that
     * step alone holds the queue for 5 s, and every step needs at least two ticks.
     */
    public void createInitializers() {
        initializers = new ArrayList<>();
        initializers.add(new AnalyticsInitializer(this, 5000, this));
        initializers.add(new SdkInitializer(this, 5000));
        initializers.add(new FlagInitializer(this, 100));
        initializers.add(new ConsentInitializer(this, 5000, this));
        initializers.add(new InAppInitializer(this, 5000));
        initializers.add(new ConsentCheckInitializer(this, 5000));
        initializers.add(new PlayServicesInitializer(this, 5000, this));
    }

    /**
     * Builds the Google Play billing manager on the UI thread and installs it into
     * BillingController; InAppInitializer calls this when it starts.
     */
    public void initBilling() {
        final MainActivity activity = this;
        runOnUiThread(new Runnable() {
            public void run() {
                PurchaseManagerGoogleBilling purchaseSystem = new PurchaseManagerGoogleBilling(activity);
                BillingController.getInstance().install(purchaseSystem);
            }
        });
    }
    /**
     * Sets LocalizedStrings.counter to 1 when the system language is one of the listed codes, and
     * to 0 otherwise or on any error; e.g. a device set to uk gives 1, one set to en gives 0.
     */
    public void detectCisLocale() {
        Locale locale;
        try {
            LocalizedStrings.counter = 0;
            locale = getLocale(this);
            String sysLanguage = locale.getLanguage();

            String[] cisLanguages = { "ru", "tk", "uk", "ky", "kk", "ro", "be" };

            boolean hasCisLanguage = false;
            for (int i = 0; i < cisLanguages.length; i++) {
                // Each code goes through Locale so it is compared in the same normalised form that
                // getLanguage returned for the system locale.
                String lang = new Locale(cisLanguages[i]).getLanguage();
                if (sysLanguage.equals(lang)) {
                    hasCisLanguage = true;
                    break;
                }
            }
            if (hasCisLanguage)
                LocalizedStrings.counter = 1;
        } catch (Exception e) {
            LocalizedStrings.counter = 0;
        }
    }

    /**
     * Starts the Yandex ads SDK; the banner, interstitial and rewarded ads are created only from
     * its completion callback.
     */
    public void initAds() {
        if (adsDisabled()) {
            return;
        }
        initTime = System.currentTimeMillis();
        MobileAds.initialize(this, new InitializationListener() {
            public void onInitializationCompleted() {
                yandexInitialized = true;
                loadBanner();
                loadInterstitial();
                loadRewarded();
                System.out.println("Yandex initialized");
            }
        });
    }

    /**
     * Можно ли показать рекламу с наградой; пока идёт инициализация, возвращает false.
     */
    public boolean canShowRewardedVideo() {
        // Refused while any startup step is still queued; a null queue, as left by onDestroy, does
        // not count as busy.
        if (initializers != null && initializers.size() != 0) {
            return false;
        }
        if (adsDisabled()) {
            return false;
        }

        // Checked in the same order in which showRewardedVideo tries the sources, so the first
        // source reported available is the one that gets shown.
        return canShowPrimaryAd()
                || canShowSecondaryAd()
                || canShowRewardedAd();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed after the base context is attached, because MultiDex needs that context to
        // load the secondary dex files.
        MultiDex.install(this);
    }

    /**
     * Detaches the banner on the UI thread and nulls it, which stops updateBanner and reloadBanner
     * from requesting more.
     */
    public void removeBanner() {
        runOnUiThread(new Runnable() {
            public void run() {
                if (bannerAd != null) {
                    try {
                        layout.removeView(bannerAd);
                        bannerAd = null;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public void resetAds() {
        runOnUiThread(new Runnable() {
            public void run() {
                try {
                    onInterstitialDone();
                    onAdsReset();
                    System.out.println("Ads reloaded");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void onInterstitialDone() {
    }

    /**
     * Called by the game every frame once loading is done; the first call releases the logo.
     */
    public void hideSplash() {
        ResourceLoader.disposeLogo();
    }
    /**
     * Acts only once the startup queue is empty or released; the show attempt and the resulting
     * game callback then run on the UI thread.
     */
    public void onInterstitialRequest() {
        if (initializers == null || initializers.size() == 0) {
            if (adsDisabled()) {
                return;
            }
            runOnUiThread(new Runnable() {
                public void run() {
                    showInterstitialOnUi();
                }
            });
        }
    }
    public void onRewardedDone() {
    }

    /**
     * Runs on every tickInitializers call; when ads are disabled it removes the banner once,
     * otherwise it reloads the banner 60 s after the last request or load.
     */
    public void updateBanner() {
        if (adsDisabled()) {
            if (bannerAd != null && !bannerHidden) {
                removeBanner();
                bannerHidden = true;
            }
            return;
        }

        if (bannerAd != null && System.currentTimeMillis() - bannerLastLoad >= 60000L) {
            reloadBanner();
        }
    }

    /**
     * One startup step: start runs on its first isDone poll, and the step ends when isReady
     * reports true or delayMs has passed since then. Subclasses pass the outer instance through
     * owner.super(delayMs).
     */
    abstract class Initializer {
        private int delayMs;
        /**
         * -1 marks a step that has not started yet.
         */
        private long startTime = -1;

        public Initializer(int delayMs) {
            this.delayMs = delayMs;
        }

        protected abstract boolean isReady();
        protected abstract void start();

        /**
         * The first call only starts the step and returns false, so every step takes at least two
         * polls; e.g. a step with a 100 ms delay started at t=0 is done at the first poll at or
         * after t=100, even if it is never ready.
         */
        public boolean isDone() {
            long now = System.currentTimeMillis();
            if (startTime == -1) {
                startTime = now;
                start();
                return false;
            }
            if (System.currentTimeMillis() - startTime >= delayMs) {
                System.out.println("Initializer delay max");
            }
            // The timeout is tested first, so a step past its delay ends without isReady being
            // called.
            return System.currentTimeMillis() - startTime >= delayMs || isReady();
        }
    }

    /**
     * Polls only the head of the queue, so at most one step finishes per call and steps never
     * overlap.
     */
    public void tickInitializers() {
        updateBanner();

        if (initializers != null && initializers.size() != 0) {
            if (initializers.get(0).isDone()) {
                System.out.println("Initialized " + initializers.size());
                initializers.remove(0);
            }
        }
    }

    /**
     * Pauses the game scene when an interstitial was shown, and resets the game's countdown when
     * none was ready.
     */
    private void showInterstitialOnUi() {
        if (adsDisabled()) {
            return;
        }
        boolean interstitialShown = tryShowInterstitial();
        if (gameView != null) {
            if (interstitialShown == false) {
                gameView.resetCountdown();
            } else {
                gameView.pauseScene();
            }
        }
    }

    /**
     * Public entry point for rewarded video; source selection and showing run on the UI thread.
     */
    public void showRewardedOnUi() {
        if (adsDisabled()) {
            return;
        }
        runOnUiThread(new Runnable() {
            public void run() {
                showRewardedVideo();
            }
        });
    }

    /**
     * Shows from the first available source; if none is ready nothing is shown and the rewarded
     * check queues a reload. Exceptions are reported through EventLogger.
     */
    private void showRewardedVideo() {
        if (adsDisabled()) {
            return;
        }

        try {
            if (canShowPrimaryAd()) {
                showPrimaryAd();
            } else if (canShowSecondaryAd()) {
                showSecondaryAd();
            } else if (canShowRewardedAd()) {
                showRewarded();
            }
        } catch (Exception e) {
            EventLogger.getInstance().logError("Error SelectAndShowRewardedVideo");
        }
    }

    private void showPrimaryAd() {
    }

    private void showSecondaryAd() {
    }

    private void showRewarded() {
        if (adsDisabled()) {
            return;
        }
        runOnUiThread(new Runnable() {
            public void run() {
                try {
                    // Cleared before showing so canShowRewardedVideo reports false until the next
                    // load callback.
                    rewardedReady = false;
                    rewardedAd.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 1735 are forwarded to BillingController.
        if (requestCode == 1735) {
            try {
                BillingController.getInstance().handleActivityResult(data);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onBackPressed() {
        try {
            // A true result means the scene manager consumed the back press; otherwise, or on any
            // error, default back handling runs.
            if (SceneManager.getInstance().handleBack()) {
                return;
            }
            super.onBackPressed();
        } catch (Exception e) {
            super.onBackPressed();
        }
    }

    /**
     * Releases preferences and billing, clears the singletons and nulls the queue before the
     * superclass tears down; with a null queue tickInitializers no longer polls any step.
     */
    @Override
    protected void onDestroy() {
        try {
            PreferenceStore.release();
            BillingController.release();
            clearInstances();
            initializers = null;
            System.out.println("Successfully destroyed");
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }
    @Override
    public void onPause() {
        // Music pauses before the superclass pauses the libGDX app; onStop does the same, and
        // onResume restarts music only after super.onResume.
        try {
            SoundManager.pauseMusic();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            SoundManager.resumeMusic();
        } catch (Exception e) {
            EventLogger.getInstance().logError("Error onResume");
        }
    }
    @Override
    public void onStop() {
        try {
            SoundManager.pauseMusic();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onStop();
    }
}
