/*
 * Plays one launched game through the GameHost harness on a 360×640 dp xhdpi screen, tapping pixel
 * coordinates and polling the harness's text description of the screen until the expected panels
 * and texts appear. The static host is shared, and the methods run in name order, so each starts
 * from the gold, purchases and open panels that earlier ones leave: d_ ends with 50 gold, which e_
 * and f_ assert. Game internals such as the countdown or ad load times are read through
 * GameHost.field and written with set to reach states quickly, and inLevel fakes being in a level.
 */
package app.scenes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.pay.android.googlebilling.PurchaseManagerGoogleBilling;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;
import java.util.regex.Pattern;

import app.assets.SoundManager;
import app.data.GameData;
import app.monetization.BillingController;
import display.PreferenceStore;
import harness.GameHost;

/** The panels opened by taps from the map, on one launched game (tests run in name order). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class PanelsTest {
    /**
     * These are the x positions of the three map buttons on the row at y MAP_Y, in screen pixels.
     * The xhdpi screen is 720 pixels wide, so DAILY at 360 is its middle.
     */
    static final int SETTINGS = 130, DAILY = 360, SHOP = 590, MAP_Y = 1114;
    private static GameHost host;

    /**
     * Launches on first use only; later calls return the same host, pushing it through consent
     * while startup has not finished.
     */
    static GameHost host() throws Exception {
        if (host == null) launch();
        // answering the consent form at once ends its startup step early
        if (!host.startupFinished()) host.startDecliningConsent();
        return host;
    }

    static void launch() throws Exception {
        // Clears the scene manager singleton so the new host does not pick up panels from an
        // earlier launch.
        app.navigation.SceneManager.clearInstance();
        host = new GameHost();
        // the save state reports it started, so its startup step needn't run out its time
        set(app.monetization.SaveState.getInstance(), "started", true);
    }

    /** A tap once the panel on show takes taps (none coming or fading). */
    static void tap(int x, int y) throws Exception {
        // host() is evaluated once here, which also launches the game if no test has done so yet.
        until(host()::settled);
        host.tap(x, y);
    }

    static void until(BooleanSupplier state) {
        host.until("", state);
    }

    /** Frames until the screen shows every text. */
    static void shows(String... texts) {
        until(() -> {
            String screen = host.describe();
            // Every text must be found in the same description, so texts from two different frames
            // never combine into a match.
            for (String text : texts) if (!screen.contains(text)) return false;
            return true;
        });
    }

    /** Frames enough for what comes every frame: for a check that it didn't come. */
    static void frames() {
        long frame = Gdx.graphics.getFrameId();
        // Waits until the frame id passes the captured one by more than 5, that is, at least six
        // new frames.
        until(() -> Gdx.graphics.getFrameId() > frame + 5);
    }

    static GameData data() {
        return GameData.getInstance();
    }

    static float countdown() {
        return (float) GameHost.field(GameHost.field(host.activity, "gameView"), "countdown");
    }

    /**
     * a0_ sorts before a_ because '0' comes before '_', so this fresh launch is the one the later
     * tests reuse.
     */
    @Test
    public void a0_noInterstitialWhileTheStartupStepsRun() throws Exception {
        launch();
        // Waits for the scene manager and a loaded interstitial, so the only thing left to hold
        // the ad back is the startup step.
        until(() -> app.navigation.SceneManager.getInstance().isReady()
                && (boolean) GameHost.field(host.activity, "interstitialReady"));
        inLevel(true);
        set(GameHost.field(host.activity, "gameView"), "countdown", 0f);
        // the countdown starts again once the interstitial was asked for
        until(() -> countdown() > 0);
        until(host::settled);
        // Startup still running, the interstitial still loaded and no panel open together show the
        // ad was not shown.
        assertFalse(host.startupFinished());
        assertTrue((boolean) GameHost.field(host.activity, "interstitialReady"));
        assertTrue(host.describe().contains("panels: none"));
        inLevel(false);
    }

    @Test
    public void a_settingsToggleMusicAndSoundOpenCreditsAndConsentAndFadeOut() throws Exception {
        // launched with music saved off: nothing plays
        host();
        // Clears the playing track as well as the enabled flag, so the first toggle has to start
        // the theme music itself.
        SoundManager.themeMusic.stop();
        set(SoundManager.class, "currentMusic", null);
        SoundManager.setMusicEnabled(false, false);
        tap(SETTINGS, MAP_Y);
        shows("panel MenuScreen", "(musicOff) at 285,576");
        tap(285, 576);
        shows("(musicOn) at 285,576");
        // Turning music on both plays the theme and saves "music" as true in the preferences.
        until(() -> SoundManager.themeMusic.isPlaying() && PreferenceStore.get().getBoolean("music", false));
        tap(285, 576);
        shows("(musicOff) at 285,576");
        assertFalse(SoundManager.isMusicEnabled() || SoundManager.themeMusic.isPlaying());
        assertFalse(PreferenceStore.get().getBoolean("music", true));
        tap(435, 576);
        shows("(soundOff) at 435,576");
        assertFalse(SoundManager.isSoundEnabled() || PreferenceStore.get().getBoolean("sound", true));
        tap(435, 576);
        shows("(soundOn) at 435,576");
        assertTrue(SoundManager.isSoundEnabled());

        // Turns music back on, then opens the credits panel over the menu. Its close button at
        // 593,424 is the same one the message panels in later tests use.
        tap(285, 576);
        tap(360, 711);
        until(() -> host.describe().matches("(?s).*panel MenuScreen.*panel InfoScene.*Sound by.*"));
        tap(593, 424);
        until(() -> !host.describe().contains("InfoScene"));
        // This button opens the consent dialog; the positive answer is stored as personalized
        // consent, and then the menu is closed.
        tap(360, 838);
        until(host::asked);
        host.answerDialog(AlertDialog.BUTTON_POSITIVE);
        assertEquals(ConsentStatus.PERSONALIZED, ConsentInformation.getInstance(host.activity).getConsentStatus());
        tap(567, 441);
        shows("panels: none");
    }

    @Test
    public void b_dailyRewardGrants200GoldOnceThenCountsDown() throws Exception {
        int gold = data().getGold();
        tap(DAILY, MAP_Y);
        shows("Received 200 gold!");
        assertEquals(gold + 200, data().getGold());
        tap(593, 424);
        // The clock counts down three hours from the claim, so a few seconds later it reads
        // 2:59:5x; the regex accepts any last digit for the frames spent.
        until(() -> Pattern.compile("\"2:59:5\\d\" \\(cooldownBackground\\)").matcher(host.describe()).find());
        // A second tap during the cooldown opens no panel and adds no gold.
        tap(DAILY, MAP_Y);
        until(host::settled);
        assertTrue(host.describe().contains("panels: none"));
        assertEquals(gold + 200, data().getGold());
    }

    @Test
    public void c_dailyRewardClockOpensAfterThreeHours() throws Exception {
        host();
        // lastPlay is saved 10,800,000 ms (three hours) minus 65 s ago, so 65 s remain and the
        // clock starts with 0:01:0. load rereads the value from the preferences.
        PreferenceStore.get().edit().putLong("lastPlay", System.currentTimeMillis() - 10800000L + 65000L).commit();
        data().load();
        shows("\"0:01:0");
        // One millisecond past three hours, the reward is open again.
        PreferenceStore.get().edit().putLong("lastPlay", System.currentTimeMillis() - 10800001L).commit();
        data().load();
        int gold = data().getGold();
        tap(DAILY, MAP_Y);
        shows("Received 200 gold!");
        assertEquals(gold + 200, data().getGold());
        tap(593, 424);
    }

    @Test
    public void d_bonusShopBuysShowsHintsOpensGoldShopAndPaysForAVideo() throws Exception {
        // Sets gold to exactly 100, the price of the first bonus, whatever earlier tests left.
        data().addGold(100 - data().getGold());
        tap(SHOP, MAP_Y);
        shows("button \"100\" (buttonTexture) at 203,737", "\"150\"", "\"200\" (buttonTexture)", "\"0\" at 203,540");
        // Buying spends all 100 gold and raises the count under the button from 0 to 1.
        tap(203, 737);
        shows("\"1\" at 203,540");
        assertEquals(0, data().getGold());
        assertEquals(1, data().getBonusCount(1));
        tap(360, 638);
        shows("Swaps");
        tap(593, 424);
        // The video button pays 50 gold, so gold goes from 0 to 50.
        tap(360, 1065);
        until(() -> data().getGold() == 50);
        // The gold shop opens on top of the bonus shop. 619,408 closes the gold shop and 606,416
        // closes the bonus shop, the pattern every shop test ends with.
        tap(542, 878);
        until(() -> host.describe().matches("(?s).*panel ShopScreen.*panel GoldShopScreen.*"));
        tap(619, 408);
        tap(606, 416);
        shows("panels: none");
    }

    @Test
    public void e_notEnoughGoldOpensTheGoldShopAndSaysSo() throws Exception {
        tap(SHOP, MAP_Y);
        // With the 50 gold left by d_ this bonus can't be bought, so the gold shop and a message
        // open, and neither the count nor the gold changes.
        tap(517, 737);
        until(() -> host.describe().matches("(?s).*panel ShopScreen.*panel GoldShopScreen.*panel Message.*You don't have enough gold!.*"));
        assertEquals(0, data().getBonusCount(3));
        assertEquals(50, data().getGold());
        tap(593, 424);
        tap(619, 408);
        tap(606, 416);
    }

    @Test
    public void f_goldShopUnpaidIsCanceledPaidAddsGoldAndStopsAds() throws Exception {
        tap(SHOP, MAP_Y);
        tap(542, 878);
        shows("\"0.99$\"", "\"2.99$\"", "\"4.99$\"", "\"2000\"", "remove ads");
        // With no payment set up, the purchase is canceled and gold stays at 50.
        tap(194, 745);
        shows("Purchase canceled");
        assertEquals(50, data().getGold());
        tap(593, 424);
        // Makes the next purchase succeed: the 360,745 package adds 1000 gold (50 to 1050) and
        // saves both gold and noAds. The reopened gold shop then no longer offers ad removal.
        PurchaseManagerGoogleBilling.payNextPurchase();
        tap(360, 745);
        shows("Thank you for your purchase!");
        assertEquals(1050, data().getGold());
        assertTrue(data().hasNoAds() && PreferenceStore.get().getBoolean("noAds", false));
        assertEquals(1050, PreferenceStore.get().getInt("gold", 0));
        tap(593, 424);
        tap(619, 408);
        tap(542, 878);
        until(() -> host.settled() && host.describe().contains("panel GoldShopScreen"));
        assertFalse(host.describe().contains("remove ads"));
        tap(619, 408);
        tap(606, 416);
    }

    @Test
    public void g_purchaseWithTheStoreLostSaysThePurchaseError() throws Exception {
        tap(SHOP, MAP_Y);
        tap(542, 878);
        until(() -> host.settled() && host.describe().contains("panel GoldShopScreen"));
        // A billing manager that is disposed before the tap is installed, so the purchase ends in
        // the error message.
        PurchaseManagerGoogleBilling lost = new PurchaseManagerGoogleBilling(host.activity);
        BillingController.getInstance().install(lost);
        lost.dispose();
        tap(194, 745);
        shows("Purchase error");
        tap(593, 424);
        tap(619, 408);
        tap(606, 416);
    }

    /** The test's own stand-in for a level: the map under scene id 1 or 2. */
    static void inLevel(boolean level) throws Exception {
        set(app.navigation.SceneManager.getInstance(), "sceneId", level ? 1 : 2);
        app.game.GameState.getInstance().levelNumber = 1;
    }

    /** A field the game keeps to itself (a static one when owner is the class). */
    static void set(Object owner, String name, Object value) throws Exception {
        // For a Class owner, the field is looked up on that class and set with a null target, as
        // static fields need. getDeclaredField finds only fields declared on that exact class, not
        // inherited ones.
        Field f = (owner instanceof Class ? (Class<?>) owner : owner.getClass()).getDeclaredField(name);
        f.setAccessible(true);
        f.set(owner instanceof Class ? null : owner, value);
    }

    @Test
    public void h_interstitialOnTheCountdownPausesTheLevelOrResetsTheCountdown() throws Exception {
        host();
        // Ads show only for non-purchasers, so the purchase flag that f_ set is cleared here.
        data().setPurchaseMade(false);
        inLevel(true);
        Object game = GameHost.field(host.activity, "gameView");
        set(game, "countdown", 0f);
        // A countdown of 0 shows the interstitial, which pauses the level with the options panel
        // and restarts the countdown above 2800.
        shows("panel OptionsScene");
        assertTrue(countdown() > 2800);
        set(game, "countdown", 0f);
        until(() -> countdown() > 0);
        // Expiring again right after restarts the countdown at no more than 600; the lower bound
        // of 550 allows for the frames already passed.
        assertTrue("not shown: " + countdown(), countdown() > 550 && countdown() <= 600);
        // Back closes the options panel before the test leaves the level.
        host.back();
        until(host::settled);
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
        // With the last load only 30 s ago, the expired countdown loads no new interstitial: ready
        // stays false and the load time is unchanged.
        until(() -> countdown() > 0);
        until(host::settled);
        assertFalse((boolean) GameHost.field(host.activity, "interstitialReady"));
        assertEquals(now - 30000L, GameHost.field(host.activity, "interstitialLastLoad"));
        set(host.activity, "interstitialLastLoad", now - 41000L);
        set(game, "countdown", 0f);
        // At 41 s, past the 40 s wait, a new interstitial gets loaded.
        until(() -> (boolean) GameHost.field(host.activity, "interstitialReady"));

        data().setPurchaseMade(true);
        set(game, "countdown", 100f);
        // For a purchaser the countdown does not run: it stays at 100 over the frames and no panel
        // opens.
        frames();
        assertEquals(100f, countdown(), 0f);
        assertTrue(host.describe().contains("panels: none"));
        inLevel(false);
    }

    @Test
    public void j_bannerShowsAndRefreshesOncePerMinute() throws Exception {
        host();
        View banner = (View) GameHost.field(host.activity, "bannerAd");
        // The banner is attached to a parent view, and its height is reserved in the screen
        // metrics.
        assertTrue(banner.getParent() != null && app.screen.ScreenMetrics.bannerHeight > 0);
        long loaded = (long) GameHost.field(host.activity, "bannerLastLoad");
        // Over a few frames the banner is not reloaded. Once its load time is set a minute back,
        // it reloads within a second.
        frames();
        assertEquals(loaded, GameHost.field(host.activity, "bannerLastLoad"));
        set(host.activity, "bannerLastLoad", System.currentTimeMillis() - 60000L);
        until(() -> (long) GameHost.field(host.activity, "bannerLastLoad") > System.currentTimeMillis() - 1000L);
    }

    /**
     * Runs last by name because its final back press finishes the activity the other tests share.
     */
    @Test
    public void z_backClosesThePanelElsePausesTheLevelElseLeaves() throws Exception {
        // no interstitial pauses the level
        host();
        // Being a purchaser keeps interstitials out, so the back presses alone decide what opens.
        data().setPurchaseMade(true);
        tap(SETTINGS, MAP_Y);
        until(host::settled);
        host.back();
        shows("panels: none");
        inLevel(true);
        // In a level, back opens the options panel and back again closes it; outside a level with
        // no panel open, back finishes the activity.
        host.back();
        shows("panel OptionsScene");
        until(host::settled);
        host.back();
        shows("panels: none");
        inLevel(false);
        host.back();
        assertTrue(host.activity.isFinishing());
    }
}
