/*
 * Startup step that asks the ConsentManager singleton for a consent update. It finishes once
 * consent has been answered or the delay given to the constructor elapses.
 */
package com.jalrinor.pirates_match;

import app.monetization.ConsentManager;

class ConsentCheckInitializer extends MainActivity.Initializer {
    ConsentCheckInitializer(MainActivity owner, int delayMs) {
        owner.super(delayMs);
    }

    @Override
    protected boolean isReady() {
        return ConsentManager.getInstance().isConsentAnswered();
    }

    @Override
    protected void start() {
        System.out.println("Check consent");
        ConsentManager.getInstance().requestConsentUpdate();
    }
}
