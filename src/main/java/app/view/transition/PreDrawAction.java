/*
 * Runnable run by the one-shot pre-draw listener that TransitionScheduler registers. Running it
 * empties the scheduler's list and clears its registered flag.
 */
package app.view.transition;

import android.view.View;

public final class PreDrawAction implements Runnable {
    final View view;
    final TransitionScheduler scheduler;

    public PreDrawAction(View view, TransitionScheduler scheduler) {
        this.view = view;
        this.scheduler = scheduler;
    }

    @Override
    public final void run() {
        this.scheduler.clearTransitions();
    }
}
