/*
 * Startup step that calls save on the SaveState singleton and finishes once SaveState reports
 * started or the delay elapses.
 */
package com.jalrinor.pirates_match;

import app.monetization.SaveState;

class SdkInitializer extends MainActivity.Initializer {
    SdkInitializer(MainActivity owner, int delayMs) {
        owner.super(delayMs);
    }

    @Override
    protected boolean isReady() {
        return SaveState.getInstance().isStarted();
    }

    @Override
    protected void start() {
        SaveState.getInstance().save();
    }
}
