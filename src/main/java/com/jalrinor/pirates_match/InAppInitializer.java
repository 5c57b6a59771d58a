/*
 * Startup step that asks the owner to set up billing; it never reports ready, so it ends only when
 * its delay has fully elapsed.
 */
package com.jalrinor.pirates_match;

class InAppInitializer extends MainActivity.Initializer {
    private final MainActivity owner;
    InAppInitializer(MainActivity owner, int delayMs) {
        owner.super(delayMs);
        this.owner = owner;
    }

    @Override
    protected boolean isReady() {
        return false;
    }

    @Override
    protected void start() {
        System.out.println("Init inapp");
        owner.initBilling();
    }
}
