/*
 * Saves game progress and the sound setting through the preferences attached to PreferenceStore,
 * then drops the GameData singleton and loads a new one to check that every value comes back.
 */
package app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.assets.SoundManager;
import display.PreferenceStore;

@RunWith(RobolectricTestRunner.class)
public class GameDataTest {

    @Test
    public void progressAndSettingsComeBackFromThePreferences() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("MainActivity", 0);
        PreferenceStore.attach(prefs);
        // Drops any instance left by another test, so getInstance builds a new one.
        GameData.clearInstance();
        GameData data = GameData.getInstance();
        data.addGold(350);
        // 350 gained minus 100 spent leaves 250.
        data.spendGold(100);
        data.addCoins(7);
        data.addBonus(2, 3);
        data.setLastLevel(4);
        data.setPurchaseMade(true);
        SoundManager.setSoundEnabled(false, false);
        data.save();

        GameData.clearInstance();
        // Sound is turned back on before loading, so the false read below can only come from the
        // saved value.
        SoundManager.setSoundEnabled(true, false);
        data = GameData.getInstance();
        data.load();
        assertEquals(250, data.getGold());
        assertEquals(7, data.getCoins());
        assertEquals(3, data.getBonusCount(2));
        assertEquals(4, data.unlockedLevel());
        assertTrue(data.hasNoAds());
        assertFalse(SoundManager.isSoundEnabled());
        assertTrue("the first-launch mark", prefs.getBoolean("exists", false));
        // Leaves sound on for later tests.
        SoundManager.setSoundEnabled(true, false);
    }
}
