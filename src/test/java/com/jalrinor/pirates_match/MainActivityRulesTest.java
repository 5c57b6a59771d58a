/*
 * Checks two rules of a MainActivity that is built but not started. detectCisLocale picks Russian
 * strings (LocalizedStrings.counter 1) for the listed languages and English (0) for the rest.
 * initAds leaves rewarded video unavailable when total memory is at most 1 GiB. The default locale
 * is saved at construction and restored after each test, because the loop changes it for the whole
 * process.
 */
package com.jalrinor.pirates_match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

import app.assets.LocalizedStrings;

@RunWith(RobolectricTestRunner.class)
public class MainActivityRulesTest {

    private final Locale start = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(start);
    }

    @Test
    public void russianForTheListedLanguagesElseEnglish() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).get();
        for (String language : new String[] {"ru", "tk", "uk", "ky", "kk", "ro", "be", "en", "de"}) {
            Locale.setDefault(new Locale(language));
            activity.detectCisLocale();
            // The language code is the assertion message, so a failure names the locale that got
            // the wrong choice.
            assertEquals(language, language.equals("en") || language.equals("de") ? 0 : 1, LocalizedStrings.counter);
        }
    }

    @Test
    public void noAdsWithOneGigabyteOfRamOrLess() {
        // 1024 MiB is the boundary that still gets no rewarded video, and 1025 MiB is the first
        // value that gets it. Idling the main looper lets posted ad setup finish before the check.
        assertFalse(rewardedReadyAfterAdsStart(1024L * 1024 * 1024));
        assertTrue(rewardedReadyAfterAdsStart(1025L * 1024 * 1024));
    }

    private boolean rewardedReadyAfterAdsStart(long totalMem) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).get();
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = totalMem;
        shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        activity.initAds();
        shadowOf(Looper.getMainLooper()).idle();
        return activity.canShowRewardedVideo();
    }
}
