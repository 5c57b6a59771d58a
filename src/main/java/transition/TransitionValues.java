package transition;

import android.view.View;

import java.util.ArrayList;

/** The values captured for one view, and the transitions that captured them. */
public class TransitionValues {
    public final View view;
    /**
     * Starts empty for every new set of values.
     */
    final ArrayList<Transition> targets = new ArrayList<Transition>();

    public TransitionValues(View view) {
        this.view = view;
    }
}
