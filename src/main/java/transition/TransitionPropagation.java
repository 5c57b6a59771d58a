package transition;

/** Staggers the starts of a transition's views; captures what it needs for that. */
public abstract class TransitionPropagation {
    /**
     * Called only through captureExtraValues while this is the transition's propagation.
     */
    public abstract void captureValues(TransitionValues transitionValues);
}
