/*
 * Groups child Transitions so they run either all at once or one after another, and reports the
 * group's own start and end. Duration, interpolator, propagation, path motion, epicenter callback,
 * targets, scene root, pause and resume are passed down to every child, and flags records which
 * optional settings were made so children added later receive them too. On start each child gets a
 * SetListener that counts pending ends. In sequential play each child also gets a one-shot
 * listener that starts the next child when it ends.
 */
package transition;

import android.animation.TimeInterpolator;
import android.util.AndroidRuntimeException;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class TransitionSet extends Transition {
    private ArrayList<Transition> children = new ArrayList<Transition>();

    private boolean playTogether = true;

    /**
     * Children not yet ended in the current run; set to the child count in setupChildListeners and
     * counted down by SetListener.
     */
    int pending;

    /**
     * True between the first child's start and the last child's end, so the set's start is
     * reported once per run.
     */
    boolean started = false;
    // Bits: 1 interpolator, 2 propagation, 4 path motion, 8 epicenter callback
    private int flags = 0;

    private void attachChild(Transition child) {
        children.add(child);
        child.parent = this;
    }

    private void setupChildListeners() {
        TransitionSet.SetListener listener = new TransitionSet.SetListener(this);
        for (Transition child : children) {
            child.addListener(listener);
        }
        // pending must equal the child count before any child starts, or the set's end would be
        // reported at the wrong time.
        pending = children.size();
    }

    @Override
    public void pause(View sceneRoot) {
        super.pause(sceneRoot);
        final int numChildren = children.size();
        for (int i = 0; i < numChildren; ++i) {
            children.get(i).pause(sceneRoot);
        }
    }

    @Override
    public void resume(View sceneRoot) {
        super.resume(sceneRoot);
        final int numChildren = children.size();
        for (int i = 0; i < numChildren; ++i) {
            children.get(i).resume(sceneRoot);
        }
    }

    @Override
    protected void start() {
        // An empty set still reports a start and an end right away, so its listeners are not left
        // waiting.
        if (children.isEmpty()) {
            notifyStart();
            notifyEnd();
            return;
        }
        setupChildListeners();
        if (!playTogether) {
            // Setup sequence with listeners
            for (int i = 1; i < children.size(); ++i) {
                Transition previousTransition = children.get(i - 1);
                final Transition nextTransition = children.get(i);
                // Chains child i to start when child i-1 ends, then removes itself after firing,
                // since each start adds a fresh chain; e.g. with three children, 0 ends → 1
                // starts, 1 ends → 2 starts.
                previousTransition.addListener(new TransitionListenerAdapter() {
                    @Override
                    public void onTransitionEnd(Transition transition) {
                        nextTransition.start();
                        transition.removeListener(this);
                    }
                });
            }
            Transition firstTransition = children.get(0);
            if (firstTransition != null) {
                // Only the first child is started here; the others start through the chain above.
                firstTransition.start();
            }
        } else {
            for (Transition child : children) {
                child.start();
            }
        }
    }

    @Override
    void setCanRemoveViews(boolean canRemove) {
        super.setCanRemoveViews(canRemove);
        final int numChildren = children.size();
        for (int i = 0; i < numChildren; ++i) {
            children.get(i).setCanRemoveViews(canRemove);
        }
    }

    @Override
    public void setEpicenterCallback(EpicenterCallback epicenterCallback) {
        super.setEpicenterCallback(epicenterCallback);
        // Bit 8 lets children added later inherit this callback.
        flags |= 8;
        final int numChildren = children.size();
        for (int i = 0; i < numChildren; ++i) {
            children.get(i).setEpicenterCallback(epicenterCallback);
        }
    }

    @Override
    public void setPathMotion(PathMotion pathMotion) {
        super.setPathMotion(pathMotion);
        flags |= 4;
        if (children != null) {
            for (int i = 0; i < children.size(); ++i) {
                children.get(i).setPathMotion(pathMotion);
            }
        }
    }

    @Override
    public void setPropagation(TransitionPropagation propagation) {
        super.setPropagation(propagation);
        flags |= 2;
        final int numChildren = children.size();
        for (int i = 0; i < numChildren; ++i) {
            children.get(i).setPropagation(propagation);
        }
    }

    @Override
    String describe(String indent) {
        String result = super.describe(indent);
        for (int i = 0; i < children.size(); ++i) {
            // Each child's description is indented two more spaces than the set's own.
            result += "\n" + children.get(i).describe(indent + "  ");
        }
        return result;
    }

    @Override
    public TransitionSet addListener(Transition.TransitionListener listener) {
        return (TransitionSet) super.addListener(listener);
    }

    @Override
    public void captureStartValues(TransitionValues transitionValues) {
        // A view is offered to children only if the set itself accepts it, and each child that
        // captures it is added to targets to record which children hold values for that view.
        if (isValidTarget(transitionValues.view)) {
            for (Transition child : children) {
                if (child.isValidTarget(transitionValues.view)) {
                    child.captureStartValues(transitionValues);
                    transitionValues.targets.add(child);
                }
            }
        }
    }

    @Override
    public TransitionSet addTarget(
            int targetId) {
        // Targets go to every child as well as the set, so a view can pass both the set's
        // isValidTarget check and the child's.
        for (int i = 0; i < children.size(); ++i) {
            children.get(i).addTarget(targetId);
        }
        return (TransitionSet) super.addTarget(targetId);
    }

    @Override
    public TransitionSet addTarget(View target) {
        for (int i = 0; i < children.size(); ++i) {
            children.get(i).addTarget(target);
        }
        return (TransitionSet) super.addTarget(target);
    }

    @Override
    void captureExtraValues(TransitionValues transitionValues) {
        super.captureExtraValues(transitionValues);
        final int numChildren = children.size();
        for (int i = 0; i < numChildren; ++i) {
            children.get(i).captureExtraValues(transitionValues);
        }
    }

    public TransitionSet addTransition(
    Transition transition) {
        attachChild(transition);
        // A duration is forwarded only when non-negative, matching setDuration.
        if (duration >= 0) {
            transition.setDuration(duration);
        }
        // Each flag bit replays a setting made on the set before this child was added; e.g. after
        // setInterpolator, flags has bit 1 and the new child gets getInterpolator().
        if ((flags & 1) != 0) {
            transition.setInterpolator(getInterpolator());
        }
        if ((flags & 4) != 0) {
            transition.setPathMotion(getPathMotion());
        }
        if ((flags & 8) != 0) {
            transition.setEpicenterCallback(getEpicenterCallback());
        }
        if ((flags & 2) != 0) {
            transition.setPropagation(getPropagation());
        }
        return this;
    }

    @Override
    public void captureEndValues(TransitionValues transitionValues) {
        if (isValidTarget(transitionValues.view)) {
            for (Transition child : children) {
                if (child.isValidTarget(transitionValues.view)) {
                    child.captureEndValues(transitionValues);
                    transitionValues.targets.add(child);
                }
            }
        }
    }

    public Transition getTransitionAt(int index) {
        // Out-of-range indexes return null instead of throwing.
        if (index < 0 || index >= children.size()) {
            return null;
        }
        return children.get(index);
    }

    public int getTransitionCount() {
        return children.size();
    }

    @Override
    public Transition clone() {
        TransitionSet clone = (TransitionSet) super.clone();
        // The clone gets its own list of cloned children, each re-attached so its parent is the
        // clone rather than this set.
        clone.children = new ArrayList<Transition>();
        final int numChildren = children.size();
        for (int i = 0; i < numChildren; ++i) {
            clone.attachChild(children.get(i).clone());
        }
        return clone;
    }

    @Override
    public TransitionSet removeListener(Transition.TransitionListener listener) {
        return (TransitionSet) super.removeListener(listener);
    }

    @Override
    public TransitionSet removeTarget(
            View target) {
        for (int i = 0; i < children.size(); ++i) {
            children.get(i).removeTarget(target);
        }
        return (TransitionSet) super.removeTarget(target);
    }

    @Override
    protected void createAnimators(ViewGroup sceneRoot, TransitionValuesMaps startValues, TransitionValuesMaps endValues, ArrayList<TransitionValues> startValuesList, ArrayList<TransitionValues> endValuesList) {
        long startDelay = getStartDelay();
        for (int i = 0; i < children.size(); i++) {
            Transition child = children.get(i);
            // The set's start delay is added to every child's when playing together, but only to
            // the first child in sequence, since later ones start after their predecessor ends;
            // e.g. set delay 100 and child delay 50 give the child 150.
            if ((startDelay > 0) && (playTogether || i == 0)) {
                long childStartDelay = child.getStartDelay();
                if (childStartDelay > 0) {
                    child.setStartDelay(childStartDelay + startDelay);
                } else {
                    child.setStartDelay(startDelay);
                }
            }
            child.createAnimators(sceneRoot, startValues, endValues, startValuesList, endValuesList);
        }
    }

    @Override
    public TransitionSet setDuration(long duration) {
        super.setDuration(duration);
        // Children are updated only when the set's stored duration is non-negative.
        if (this.duration >= 0) {
            if (children != null) {
                final int numChildren = children.size();
                for (int i = 0; i < numChildren; ++i) {
                    children.get(i).setDuration(duration);
                }
            }
        }
        return this;
    }

    @Override
    public TransitionSet setInterpolator(TimeInterpolator interpolator) {
        // Bit 1 is set before forwarding, so children added later through addTransition get the
        // same interpolator.
        flags |= 1;
        if (children != null) {
            final int numChildren = children.size();
            for (int i = 0; i < numChildren; ++i) {
                children.get(i).setInterpolator(interpolator);
            }
        }
        return (TransitionSet) super.setInterpolator(interpolator);
    }

    @Override
    void removeViews(ViewGroup sceneRoot) {
        super.removeViews(sceneRoot);
        final int numChildren = children.size();
        for (int i = 0; i < numChildren; ++i) {
            children.get(i).removeViews(sceneRoot);
        }
    }

    // 0 plays the children together, 1 plays them one after another
    public TransitionSet setOrdering(int ordering) {
        // Any value other than 0 or 1 throws and leaves the ordering unchanged.
        switch (ordering) {
            case 1:
                playTogether = false;
                break;
            case 0:
                playTogether = true;
                break;
            default:
                throw new AndroidRuntimeException("Invalid parameter for TransitionSet " + "ordering: " + ordering);
        }
        return this;
    }

    @Override
    TransitionSet setSceneRoot(ViewGroup sceneRoot) {
        super.setSceneRoot(sceneRoot);
        final int numChildren = children.size();
        for (int i = 0; i < numChildren; ++i) {
            children.get(i).setSceneRoot(sceneRoot);
        }
        return this;
    }

    @Override
    public TransitionSet setStartDelay(long startDelay) {
        // Only narrows the return type; the delay reaches children in createAnimators, not here.
        return (TransitionSet) super.setStartDelay(startDelay);
    }

    static class SetListener
            extends TransitionListenerAdapter {
        TransitionSet owner;

        SetListener(TransitionSet owner) {
            this.owner = owner;
        }

        @Override
        public void onTransitionEnd(Transition transition) {
            // Counts this child's end; the set's end is reported only when the last pending child
            // finishes.
            owner.pending--;
            if (owner.pending == 0) {
                // All child animations have ended. Notify the listeners.
                owner.started = false;
                owner.notifyEnd();
            }
            // The listener removes itself from each child, so it fires once per run.
            transition.removeListener(this);
        }

        @Override
        public void onTransitionStart(Transition transition) {
            // Only the first child start of a run reports the set's start; started is cleared
            // again when the last child ends.
            if (!owner.started) {
                owner.notifyStart();
                owner.started = true;
            }
        }
    }
}
