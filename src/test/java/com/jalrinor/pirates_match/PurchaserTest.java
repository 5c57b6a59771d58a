package com.jalrinor.pirates_match;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import harness.GameHost;

@RunWith(RobolectricTestRunner.class)
public class PurchaserTest {

    @Test
    public void aPlayerWhoMadeAPurchaseGetsNoBanner() {
        RuntimeEnvironment.getApplication().getSharedPreferences("MainActivity", 0).edit()
                .putBoolean("exists", true).putBoolean("noAds", true).commit();
        GameHost host = new GameHost();
        host.runFor(500);
        assertNull("the ads start before the game loads the player's data", GameHost.field(host.activity, "bannerAd"));
        assertTrue(app.data.GameData.getInstance().hasNoAds());
    }
}
