package transition;

/** A listener that does nothing; subclasses override what they need. */
public abstract class TransitionListenerAdapter implements Transition.TransitionListener {
    /**
     * A plain transition calls this right before onTransitionEnd.
     */
    @Override
    public void onTransitionStart(Transition transition) {
    }

    @Override
    public void onTransitionEnd(Transition transition) {
    }
}
