/*
 * Two ordered tests share one GameHost through a static field, so NAME_ASCENDING order is
 * required: the a_ test starts the game and the b_ test keeps using that host. The first stores
 * the purchase and noAds flags, clears the GameData and SceneManager singletons, and checks that
 * no banner ad exists once the scene manager is ready. The second opens the shop and then the gold
 * shop before startup has finished.
 */
package com.jalrinor.pirates_match;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.data.GameData;
import app.navigation.SceneManager;
import harness.GameHost;

/** The map shows while the startup steps still run; a player who made a purchase. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class EarlyStartTest {
    private static GameHost host;

    @Test
    public void a_aPlayerWhoMadeAPurchaseGetsNoBanner() {
        RuntimeEnvironment.getApplication().getSharedPreferences("MainActivity", 0).edit()
                .putBoolean("exists", true).putBoolean("noAds", true).commit();
        // a fresh process: no game data or scene left by the tests before
        GameData.clearInstance();
        SceneManager.clearInstance();
        host = new GameHost();
        assertTrue(host.runUntil(() -> SceneManager.getInstance().isReady(), 10000));
        assertNull("the ads start before the game loads the player's data", GameHost.field(host.activity, "bannerAd"));
        assertTrue(GameData.getInstance().hasNoAds());
    }

    @Test
    public void b_theGoldShopOpensBeforeBillingIsSetUp() {
        // These are raw pixel taps that match the 360x640dp xhdpi qualifier; any other screen
        // configuration would move the targets.
        host.tap(590, 1114);
        host.until("the shop", () -> host.settled() && host.describe().contains("panel ShopScreen"));
        host.tap(542, 878);
        host.until("the gold shop", () -> host.describe().contains("panel GoldShopScreen"));
        assertFalse(host.startupFinished());
    }
}
