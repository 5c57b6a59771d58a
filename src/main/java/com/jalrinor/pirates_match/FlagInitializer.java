/*
 * Startup step that sets the owner's startupDone flag when it starts; since it is always ready, it
 * ends on its next poll.
 */
package com.jalrinor.pirates_match;

class FlagInitializer extends MainActivity.Initializer {
    private final MainActivity owner;
    FlagInitializer(MainActivity owner, int delayMs) {
        owner.super(delayMs);
        this.owner = owner;
    }

    @Override
    protected boolean isReady() {
        return true;
    }

    @Override
    protected void start() {
        owner.startupDone = true;
    }
}
