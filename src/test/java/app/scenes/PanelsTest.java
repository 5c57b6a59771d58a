package app.scenes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;

import com.badlogic.gdx.pay.android.googlebilling.PurchaseManagerGoogleBilling;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;
import java.util.regex.Pattern;

import app.assets.SoundManager;
import app.data.GameData;
import app.messaging.Messenger;
import app.monetization.BillingController;
import display.PreferenceStore;
import harness.GameHost;

/** The panels opened by taps from the map, on one launched game (tests run in name order). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class PanelsTest {
    static final int SETTINGS = 130, DAILY = 360, SHOP = 590, MAP_Y = 1114;
    private static GameHost host;

    static GameHost host() throws Exception {
        if (host == null) launch();
        if (!host.startupFinished()) {
            // answering the consent form at once ends its startup step early
            assertTrue(host.runUntil(() -> asked() || host.startupFinished(), 30000));
            if (asked()) host.answerDialog(AlertDialog.BUTTON_NEGATIVE);
            assertTrue(host.runUntil(host::startupFinished, 30000));
        }
        return host;
    }

    static boolean asked() {
        return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
    }

    static void launch() throws Exception {
        app.navigation.SceneManager.clearInstance();
        host = new GameHost();
        // the save state reports it started, so its startup step needn't run out its time
        set(app.monetization.SaveState.getInstance(), "started", true);
    }

    /** A tap, then frames until the panel on show has faded in (or none shows); answers the screen. */
    static String tap(int x, int y) throws Exception {
        host().tap(x, y);
        return settle();
    }

    static String settle() {
        host.frame();
        host.frame();
        assertTrue(host.runUntil(() -> {
            List<?> panels = (List<?>) GameHost.field(Messenger.getInstance(), "panels");
            return panels.isEmpty() || (int) GameHost.field(panels.get(panels.size() - 1), "phase") == 1;
        }, 3000));
        return host.describe();
    }

    static GameData data() {
        return GameData.getInstance();
    }

    @Test
    public void a0_noInterstitialWhileTheStartupStepsRun() throws Exception {
        launch();
        assertTrue(host.runUntil(() -> app.navigation.SceneManager.getInstance().isReady()
                && (boolean) GameHost.field(host.activity, "interstitialReady"), 10000));
        inLevel(true);
        set(GameHost.field(host.activity, "gameView"), "countdown", 0f);
        host.runFor(200);
        assertFalse(host.startupFinished());
        assertTrue((boolean) GameHost.field(host.activity, "interstitialReady"));
        assertTrue(host.describe().contains("panels: none"));
        inLevel(false);
    }

    @Test
    public void a_settingsToggleMusicAndSoundOpenCreditsAndConsentAndFadeOut() throws Exception {
        // launched with music saved off: nothing plays
        host();
        SoundManager.themeMusic.stop();
        set(SoundManager.class, "currentMusic", null);
        SoundManager.setMusicEnabled(false, false);
        String s = tap(SETTINGS, MAP_Y);
        assertTrue(s, s.contains("panel MenuScreen") && s.contains("(slotG) at 285,576"));
        assertTrue(tap(285, 576).contains("(slotF) at 285,576"));
        assertTrue(SoundManager.themeMusic.isPlaying() && PreferenceStore.get().getBoolean("music", false));
        assertTrue(tap(285, 576).contains("(slotG) at 285,576"));
        assertFalse(SoundManager.isMusicEnabled() || SoundManager.themeMusic.isPlaying());
        assertFalse(PreferenceStore.get().getBoolean("music", true));
        assertTrue(tap(435, 576).contains("(slotI) at 435,576"));
        assertFalse(SoundManager.isSoundEnabled() || PreferenceStore.get().getBoolean("sound", true));
        assertTrue(tap(435, 576).contains("(slotH) at 435,576") && SoundManager.isSoundEnabled());

        tap(285, 576);
        s = tap(360, 711);
        assertTrue(s, s.matches("(?s).*panel MenuScreen.*panel InfoScene.*Sound by.*"));
        assertFalse(tap(593, 424).contains("InfoScene"));
        tap(360, 838);
        host.answerDialog(AlertDialog.BUTTON_POSITIVE);
        assertEquals(ConsentStatus.PERSONALIZED, ConsentInformation.getInstance(host.activity).getConsentStatus());
        assertTrue(tap(567, 441).contains("panels: none"));
    }

    @Test
    public void b_dailyRewardGrants200GoldOnceThenCountsDown() throws Exception {
        int gold = data().getGold();
        String s = tap(DAILY, MAP_Y);
        assertTrue(s, s.contains("Received 200 gold!"));
        assertEquals(gold + 200, data().getGold());
        assertTrue(Pattern.compile("\"2:59:5\\d\" \\(cooldownBackground\\)").matcher(tap(593, 424)).find());
        assertTrue(tap(DAILY, MAP_Y).contains("panels: none"));
        assertEquals(gold + 200, data().getGold());
    }

    @Test
    public void c_dailyRewardClockOpensAfterThreeHours() throws Exception {
        host();
        PreferenceStore.get().edit().putLong("lastPlay", System.currentTimeMillis() - 10800000L + 65000L).commit();
        data().load();
        host.runFor(100);
        assertTrue(host.describe().contains("\"0:01:0"));
        PreferenceStore.get().edit().putLong("lastPlay", System.currentTimeMillis() - 10800001L).commit();
        data().load();
        int gold = data().getGold();
        assertTrue(tap(DAILY, MAP_Y).contains("Received 200 gold!"));
        assertEquals(gold + 200, data().getGold());
        tap(593, 424);
    }

    @Test
    public void d_bonusShopBuysShowsHintsOpensGoldShopAndPaysForAVideo() throws Exception {
        data().addGold(100 - data().getGold());
        String s = tap(SHOP, MAP_Y);
        assertTrue(s, s.contains("button \"100\" (buttonTexture) at 203,737") && s.contains("\"150\"")
                && s.contains("\"200\" (buttonTexture)") && s.contains("\"0\" at 203,540"));
        assertTrue(tap(203, 737).contains("\"1\" at 203,540"));
        assertEquals(0, data().getGold());
        assertEquals(1, data().getBonusCount(1));
        assertTrue(tap(360, 638).contains("Swaps"));
        tap(593, 424);
        tap(360, 1065);
        assertTrue(host.runUntil(() -> data().getGold() == 50, 3000));
        assertTrue(tap(542, 878).matches("(?s).*panel ShopScreen.*panel GoldShopScreen.*"));
        tap(619, 408);
        assertTrue(tap(606, 416).contains("panels: none"));
    }

    @Test
    public void e_notEnoughGoldOpensTheGoldShopAndSaysSo() throws Exception {
        tap(SHOP, MAP_Y);
        String s = tap(517, 737);
        assertTrue(s, s.matches("(?s).*panel ShopScreen.*panel GoldShopScreen.*panel Message.*You don't have enough gold!.*"));
        assertEquals(0, data().getBonusCount(3));
        assertEquals(50, data().getGold());
        tap(593, 424);
        tap(619, 408);
        tap(606, 416);
    }

    @Test
    public void f_goldShopUnpaidIsCanceledPaidAddsGoldAndStopsAds() throws Exception {
        tap(SHOP, MAP_Y);
        String s = tap(542, 878);
        assertTrue(s, s.contains("\"0.99$\"") && s.contains("\"2.99$\"") && s.contains("\"4.99$\"")
                && s.contains("\"2000\"") && s.contains("remove ads"));
        assertTrue(tap(194, 745).contains("Purchase canceled"));
        assertEquals(50, data().getGold());
        tap(593, 424);
        PurchaseManagerGoogleBilling.payNextPurchase();
        s = tap(360, 745);
        assertTrue(s, s.contains("Thank you for your purchase!"));
        assertEquals(1050, data().getGold());
        assertTrue(data().hasNoAds() && PreferenceStore.get().getBoolean("noAds", false));
        assertEquals(1050, PreferenceStore.get().getInt("gold", 0));
        tap(593, 424);
        tap(619, 408);
        assertFalse(tap(542, 878).contains("remove ads"));
        tap(619, 408);
        tap(606, 416);
    }

    @Test
    public void g_purchaseWithTheStoreLostSaysThePurchaseError() throws Exception {
        tap(SHOP, MAP_Y);
        tap(542, 878);
        PurchaseManagerGoogleBilling lost = new PurchaseManagerGoogleBilling(host.activity);
        BillingController.getInstance().install(lost);
        lost.dispose();
        assertTrue(tap(194, 745).contains("Purchase error"));
        tap(593, 424);
        tap(619, 408);
        tap(606, 416);
    }

    /** The test's own stand-in for a level (issue 7 builds them): the map under scene id 1 or 2. */
    static void inLevel(boolean level) throws Exception {
        set(app.navigation.SceneManager.getInstance(), "sceneId", level ? 1 : 2);
        app.game.GameState.getInstance().levelNumber = 1;
    }

    /** The back key, as the system hands it to the activity. */
    static void back() {
        host.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        host.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /** A field the game keeps to itself (a static one when owner is the class). */
    static void set(Object owner, String name, Object value) throws Exception {
        Field f = (owner instanceof Class ? (Class<?>) owner : owner.getClass()).getDeclaredField(name);
        f.setAccessible(true);
        f.set(owner instanceof Class ? null : owner, value);
    }

    @Test
    public void h_interstitialOnTheCountdownPausesTheLevelOrResetsTheCountdown() throws Exception {
        host();
        data().setPurchaseMade(false);
        inLevel(true);
        Object game = GameHost.field(host.activity, "gameView");
        set(game, "countdown", 0f);
        host.runFor(200);
        assertTrue(host.describe().contains("panel OptionsScene"));
        assertTrue((float) GameHost.field(game, "countdown") > 2800);
        set(game, "countdown", 0f);
        host.runFor(100);
        float countdown = (float) GameHost.field(game, "countdown");
        assertTrue("not shown: " + countdown, countdown > 550 && countdown <= 600);
        back();
        settle();
        inLevel(false);
    }

    @Test
    public void i_interstitialRequestsWait40SecondsAndNeverComeForPurchasers() throws Exception {
        host();
        inLevel(true);
        Object game = GameHost.field(host.activity, "gameView");
        long now = System.currentTimeMillis();
        set(host.activity, "interstitialReady", false);
        set(host.activity, "interstitialLastLoad", now - 30000L);
        set(game, "countdown", 0f);
        host.runFor(200);
        assertFalse((boolean) GameHost.field(host.activity, "interstitialReady"));
        assertEquals(now - 30000L, GameHost.field(host.activity, "interstitialLastLoad"));
        set(host.activity, "interstitialLastLoad", now - 41000L);
        set(game, "countdown", 0f);
        host.runFor(200);
        assertTrue((boolean) GameHost.field(host.activity, "interstitialReady"));

        data().setPurchaseMade(true);
        set(game, "countdown", 100f);
        host.runFor(200);
        assertEquals(100f, (float) GameHost.field(game, "countdown"), 0f);
        assertTrue(host.describe().contains("panels: none"));
        inLevel(false);
    }

    @Test
    public void j_bannerShowsAndRefreshesOncePerMinute() throws Exception {
        host();
        View banner = (View) GameHost.field(host.activity, "bannerAd");
        assertTrue(banner.getParent() != null && app.screen.ScreenMetrics.bannerHeight > 0);
        long loaded = (long) GameHost.field(host.activity, "bannerLastLoad");
        host.runFor(200);
        assertEquals(loaded, GameHost.field(host.activity, "bannerLastLoad"));
        set(host.activity, "bannerLastLoad", System.currentTimeMillis() - 60000L);
        host.runFor(100);
        assertTrue((long) GameHost.field(host.activity, "bannerLastLoad") > System.currentTimeMillis() - 1000L);
    }

    @Test
    public void z_backClosesThePanelElsePausesTheLevelElseLeaves() throws Exception {
        tap(SETTINGS, MAP_Y);
        back();
        assertTrue(settle().contains("panels: none"));
        inLevel(true);
        back();
        assertTrue(settle().contains("panel OptionsScene"));
        back();
        assertTrue(settle().contains("panels: none"));
        inLevel(false);
        back();
        assertTrue(host.activity.isFinishing());
    }
}
