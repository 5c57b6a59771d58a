package transition;

import android.animation.TimeInterpolator;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Base of the transitions. A plain transition makes no animators: {@link #start()} tells its
 * listeners that it started and then that it ended. Subclasses capture the values they need.
 */
public abstract class Transition implements Cloneable {
    /** The set this transition was added to, if any. */
    TransitionSet parent;
    /** Negative when not set. */
    long duration = -1;
    /**
     * -1 means unset, as for duration; describe leaves -1 out.
     */
    private long startDelay = -1;
    private TimeInterpolator interpolator;
    private PathMotion pathMotion;
    private EpicenterCallback epicenterCallback;
    private TransitionPropagation propagation;
    private ArrayList<TransitionListener> listeners = new ArrayList<TransitionListener>();
    private ArrayList<Integer> targetIds = new ArrayList<Integer>();
    private ArrayList<View> targets = new ArrayList<View>();

    public abstract void captureStartValues(TransitionValues transitionValues);

    public abstract void captureEndValues(TransitionValues transitionValues);

    /** Lets the propagation, if any, capture what it needs besides the transition's own values. */
    void captureExtraValues(TransitionValues transitionValues) {
        if (propagation != null) {
            propagation.captureValues(transitionValues);
        }
    }

    /** A plain transition makes no animators. */
    protected void createAnimators(ViewGroup sceneRoot, TransitionValuesMaps startValues, TransitionValuesMaps endValues, ArrayList<TransitionValues> startValuesList, ArrayList<TransitionValues> endValuesList) {
    }

    protected void start() {
        // With no animators the start and the end are both told at once, in that order.
        notifyStart();
        notifyEnd();
    }

    /** With no animators there is nothing to pause. */
    public void pause(View sceneRoot) {
    }

    public void resume(View sceneRoot) {
    }

    /** With no animators there are no views kept for them to remove. */
    void removeViews(ViewGroup sceneRoot) {
    }

    void notifyStart() {
        // A copy, because listeners may remove themselves while being told.
        for (TransitionListener listener : new ArrayList<TransitionListener>(listeners)) {
            listener.onTransitionStart(this);
        }
    }

    void notifyEnd() {
        // Copied for the same reason as in notifyStart.
        for (TransitionListener listener : new ArrayList<TransitionListener>(listeners)) {
            listener.onTransitionEnd(this);
        }
    }

    public Transition addListener(TransitionListener listener) {
        // Duplicates are kept, so a listener added twice is told twice.
        listeners.add(listener);
        return this;
    }

    public Transition removeListener(TransitionListener listener) {
        // Removes one occurrence only.
        listeners.remove(listener);
        return this;
    }

    /** With no targets every view is valid; else only the added views and ids. */
    boolean isValidTarget(View target) {
        if (targetIds.isEmpty() && targets.isEmpty()) {
            return true;
        }
        // The id is boxed and compared by equals, so ids match by value.
        return targets.contains(target) || targetIds.contains(target.getId());
    }

    public Transition addTarget(int targetId) {
        targetIds.add(targetId);
        return this;
    }

    public Transition addTarget(View target) {
        targets.add(target);
        return this;
    }

    public Transition removeTarget(View target) {
        // Removes only the first occurrence; added ids have no remover here.
        targets.remove(target);
        return this;
    }

    public Transition setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public Transition setStartDelay(long startDelay) {
        this.startDelay = startDelay;
        return this;
    }

    public long getStartDelay() {
        return startDelay;
    }

    public Transition setInterpolator(TimeInterpolator interpolator) {
        this.interpolator = interpolator;
        return this;
    }

    public TimeInterpolator getInterpolator() {
        return interpolator;
    }

    public void setPathMotion(PathMotion pathMotion) {
        this.pathMotion = pathMotion;
    }

    public PathMotion getPathMotion() {
        return pathMotion;
    }

    public void setEpicenterCallback(EpicenterCallback epicenterCallback) {
        this.epicenterCallback = epicenterCallback;
    }

    public EpicenterCallback getEpicenterCallback() {
        return epicenterCallback;
    }

    public void setPropagation(TransitionPropagation propagation) {
        this.propagation = propagation;
    }

    public TransitionPropagation getPropagation() {
        return propagation;
    }

    /** With no animators there is no scene root to keep nor views to remove. */
    Transition setSceneRoot(ViewGroup sceneRoot) {
        return this;
    }

    void setCanRemoveViews(boolean canRemove) {
    }

    @Override
    public Transition clone() {
        try {
            // A shallow copy: parent, interpolator and the other plain fields stay shared with the
            // original.
            Transition clone = (Transition) super.clone();
            // The clone keeps its own lists, so changing one leaves the other as it was.
            clone.listeners = new ArrayList<TransitionListener>(listeners);
            clone.targetIds = new ArrayList<Integer>(targetIds);
            clone.targets = new ArrayList<View>(targets);
            return clone;
        } catch (CloneNotSupportedException e) {
            // Cannot happen, since this class implements Cloneable.
            throw new AssertionError(e);
        }
    }

    String describe(String indent) {
        // Object's hashCode unless a subclass overrides it, so each instance prints differently.
        String result = indent + getClass().getSimpleName() + "@" + Integer.toHexString(hashCode()) + ":";
        // Unset values are left out, giving e.g. "Fade@1a2b: dur(300)".
        if (duration != -1) {
            result += " dur(" + duration + ")";
        }
        if (startDelay != -1) {
            result += " dly(" + startDelay + ")";
        }
        if (interpolator != null) {
            result += " interp(" + interpolator + ")";
        }
        return result;
    }

    @Override
    public String toString() {
        return describe("");
    }

    /** Told when a transition starts and when it ends. */
    public interface TransitionListener {
        void onTransitionStart(Transition transition);

        void onTransitionEnd(Transition transition);
    }
}
