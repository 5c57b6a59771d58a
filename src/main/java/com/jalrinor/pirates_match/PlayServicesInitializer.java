/*
 * Startup step that attaches the target activity to BillingController through the owner's
 * initPlayServices. It finishes once BillingController reports a good state or the delay passes;
 * the owner is both the enclosing instance and the object it calls.
 */
package com.jalrinor.pirates_match;

import app.monetization.BillingController;

class PlayServicesInitializer extends MainActivity.Initializer {
    private final MainActivity owner;
    private final MainActivity activity;
    PlayServicesInitializer(MainActivity owner, int delayMs, MainActivity target) {
        owner.super(delayMs);
        this.owner = owner;
        activity = target;
    }

    @Override
    protected boolean isReady() {
        return BillingController.getInstance().isStateOk();
    }

    @Override
    protected void start() {
        System.out.println("Init play services");
        owner.initPlayServices(activity);
    }
}
