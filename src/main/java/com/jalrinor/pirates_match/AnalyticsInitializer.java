/*
 * Startup step that attaches the target activity to AdService and to the EventLogger singleton. It
 * finishes once EventLogger reports ready or its delay passes, whichever comes first.
 */
package com.jalrinor.pirates_match;

import app.ads.AdService;
import app.monetization.EventLogger;

class AnalyticsInitializer extends MainActivity.Initializer {
    private final MainActivity activity;
    AnalyticsInitializer(MainActivity owner, int delayMs, MainActivity target) {
        owner.super(delayMs);
        activity = target;
    }

    @Override
    protected boolean isReady() {
        return EventLogger.getInstance().isReady();
    }

    @Override
    protected void start() {
        System.out.println("Init analytics");

        AdService.attachActivity(activity);
        EventLogger.getInstance().attachActivity(activity);
    }
}
