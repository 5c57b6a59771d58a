/*
 * Tests TransitionSet by giving it Probe children that write their start, end and value captures
 * into one shared log, and by asserting on that log. Each test builds a set with set(), drives it
 * with start() and the children's own notifyEnd(), and compares the log with the expected order of
 * events. Other tests read the set's state directly: property passing, child lookup, cloning and
 * start delays.
 */
package transition;

import static org.junit.Assert.*;

import android.animation.TimeInterpolator;
import android.util.AndroidRuntimeException;
import android.view.View;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TransitionSetTest {
    /**
     * Both the Probes' listeners and the set's listener write here. JUnit 4 makes a new test
     * instance for each test method, so every test starts with an empty log.
     */
    private final List<String> log = new ArrayList<>();

    /**
     * Logs "name+" and "name-" when it starts and ends, and "name start id" or "name end id" for
     * each capture, where id is the captured view's id.
     */
    private class Probe extends Transition {
        final String name;

        Probe(String name) {
            this.name = name;
            addListener(new TransitionListenerAdapter() {
                @Override
                public void onTransitionStart(Transition t) {
                    log.add(name + "+");
                }

                @Override
                public void onTransitionEnd(Transition t) {
                    log.add(name + "-");
                }
            });
        }

        /** Runs until the test ends it. */
        @Override
        protected void start() {
            // Only the start is announced here. The matching "name-" entry appears only when the
            // test calls notifyEnd on this child, so the test decides when each child finishes.
            notifyStart();
        }

        @Override
        public void captureStartValues(TransitionValues values) {
            log.add(name + " start " + values.view.getId());
        }

        @Override
        public void captureEndValues(TransitionValues values) {
            log.add(name + " end " + values.view.getId());
        }
    }

    /**
     * The children are added in the order given. The set's own listener is added after them and
     * logs "set+" and "set-".
     */
    private TransitionSet set(String... names) {
        TransitionSet set = new TransitionSet();
        for (String name : names) {
            set.addTransition(new Probe(name));
        }
        // addListener's result is the method's TransitionSet result, so callers can chain
        // setOrdering or setStartDelay on it.
        return set.addListener(new TransitionListenerAdapter() {
            @Override
            public void onTransitionStart(Transition t) {
                log.add("set+");
            }

            @Override
            public void onTransitionEnd(Transition t) {
                log.add("set-");
            }
        });
    }

    private View view(int id) {
        View view = new View(RuntimeEnvironment.getApplication());
        view.setId(id);
        return view;
    }

    @Test
    public void playsTogetherOnceEachRun() {
        TransitionSet set = set("a", "b");
        for (int run = 0; run < 2; run++) {
            set.start();
            set.getTransitionAt(0).notifyEnd();
            // The set logs "set-" only after both children have ended.
            set.getTransitionAt(1).notifyEnd();
        }
        // Each child logs its start, so "a+" comes before "set+". The two runs give identical
        // six-entry slices, so the set restarts fully the second time.
        List<String> run = List.of("a+", "set+", "b+", "a-", "b-", "set-");
        assertEquals(run, log.subList(0, 6));
        assertEquals(run, log.subList(6, 12));
    }

    @Test
    public void playsInSequence() {
        // With ordering 1, start() begins only the first child; "b+" is logged only after a's end.
        TransitionSet set = set("a", "b").setOrdering(1);
        set.start();
        assertEquals(List.of("a+", "set+"), log);
        set.getTransitionAt(0).notifyEnd();
        set.getTransitionAt(1).notifyEnd();
        assertEquals(List.of("a+", "set+", "a-", "b+", "b-", "set-"), log);
    }

    @Test
    public void emptySetStartsAndEnds() {
        set().start();
        assertEquals(List.of("set+", "set-"), log);
    }

    @Test
    public void badOrderingFailsAndKeepsOrdering() {
        TransitionSet set = set("a", "b").setOrdering(1);
        // The rejected value leaves ordering 1 in place, as the sequential start below shows.
        assertThrows(AndroidRuntimeException.class, () -> set.setOrdering(2));
        set.start();
        assertEquals(List.of("a+", "set+"), log);
    }

    @Test
    public void passesPropertiesToCurrentAndLaterChildren() {
        TransitionSet set = set("a");
        TimeInterpolator interpolator = f -> f;
        PathMotion motion = new PathMotion() {};
        EpicenterCallback epicenter = new EpicenterCallback() {};
        TransitionPropagation propagation = new TransitionPropagation() {
            @Override
            public void captureValues(TransitionValues values) {
            }
        };
        // These properties are set while only a is a child. b is added afterwards, yet the loop
        // below finds them on b as well.
        set.setDuration(300).setInterpolator(interpolator);
        set.setPathMotion(motion);
        set.setEpicenterCallback(epicenter);
        set.setPropagation(propagation);
        set.addTransition(new Probe("b"));
        // After this call both children still have a duration of 300, so the negative value is not
        // passed down.
        set.setDuration(-5);
        for (int i = 0; i < 2; i++) {
            Transition child = set.getTransitionAt(i);
            assertEquals(300, child.duration);
            assertSame(interpolator, child.getInterpolator());
            assertSame(motion, child.getPathMotion());
            assertSame(epicenter, child.getEpicenterCallback());
            assertSame(propagation, child.getPropagation());
        }
        // Indexes outside 0..count-1 give null rather than throwing.
        assertNull(set.getTransitionAt(2));
        assertNull(set.getTransitionAt(-1));
    }

    @Test
    public void capturesOnlyForValidTargets() {
        // The set targets id 1. b targets a different View object that has id 2.
        TransitionSet set = set("a").addTarget(1);
        Probe b = new Probe("b");
        b.addTarget(view(2));
        set.addTransition(b);
        TransitionValues values = new TransitionValues(view(1));
        set.captureStartValues(values);
        set.captureEndValues(values);
        // This logs nothing: view 2 does not match the set's id-1 target, so neither child
        // captures it.
        set.captureStartValues(new TransitionValues(view(2)));
        assertEquals(List.of("a start 1", "a end 1"), log);
        // Each capture by a adds a to values.targets, once for start and once for end.
        assertEquals(List.of(set.getTransitionAt(0), set.getTransitionAt(0)), values.targets);
    }

    @Test
    public void cloneCopiesChildren() {
        TransitionSet set = set("a").setDuration(200);
        TransitionSet clone = (TransitionSet) set.clone();
        assertEquals(1, clone.getTransitionCount());
        Transition child = clone.getTransitionAt(0);
        // The clone holds its own copy of the child, whose parent is the clone and whose duration
        // of 200 came from the set.
        assertNotSame(set.getTransitionAt(0), child);
        assertSame(clone, child.parent);
        assertEquals(200, child.duration);
        clone.addTransition(new Probe("b"));
        // Adding a child to the clone leaves the original set with one child.
        assertEquals(1, set.getTransitionCount());
    }

    @Test
    public void startDelayAddedToAllTogetherButFirstInSequence() {
        TransitionSet together = set("a", "b").setStartDelay(100);
        together.getTransitionAt(0).setStartDelay(50);
        // Only the start-delay pass is checked here, so every argument is null.
        together.createAnimators(null, null, null, null, null);
        // a's own 50 plus the set's 100 gives 150. b has no delay of its own and gets exactly 100.
        assertEquals(150, together.getTransitionAt(0).getStartDelay());
        assertEquals(100, together.getTransitionAt(1).getStartDelay());

        TransitionSet sequence = set("a", "b").setOrdering(1).setStartDelay(100);
        sequence.createAnimators(null, null, null, null, null);
        assertEquals(100, sequence.getTransitionAt(0).getStartDelay());
        // In sequence, only the first child gets the set's delay; b keeps its own value of -1.
        assertEquals(-1, sequence.getTransitionAt(1).getStartDelay());
    }
}
