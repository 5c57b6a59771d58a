// Stand-in for the AppMetrica SDK (not served on Maven Central): no analytics server here.
package com.yandex.metrica;

import android.app.Application;
import android.content.Context;

/** Keeps the activation; with no server, it only logs it. */
public class YandexMetrica {
    private static YandexMetricaConfig config;

    public static void activate(Context context, YandexMetricaConfig configuration) {
        config = configuration;
        System.out.println("AppMetrica activated" + (config.firstActivationAsUpdate ? " (update)" : " (first launch)"));
    }

    public static void enableActivityAutoTracking(Application application) {
        // no server to report sessions to
    }
}
