/*
 * Startup step that initialises the ConsentManager singleton with the target activity. It finishes
 * once the manager reports itself initialised or the delay elapses; the owner instance only
 * supplies the timing.
 */
package com.jalrinor.pirates_match;

import app.monetization.ConsentManager;

class ConsentInitializer extends MainActivity.Initializer {
    private final MainActivity activity;
    ConsentInitializer(MainActivity owner, int delayMs, MainActivity target) {
        owner.super(delayMs);
        activity = target;
    }

    @Override
    protected boolean isReady() {
        return ConsentManager.getInstance().isInitialized();
    }

    @Override
    protected void start() {
        System.out.println("Init consent");
        ConsentManager.getInstance().init(activity);
    }
}
