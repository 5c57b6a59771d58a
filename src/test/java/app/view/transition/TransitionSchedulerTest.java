/*
 * Checks that a TransitionScheduler bound to a view keeps each added transition in its private
 * transitions list until the view tree's next pre-draw, and that it registers one attach-state
 * listener per batch rather than one per transition. The anonymous view subclass counts
 * addOnAttachStateChangeListener calls before passing them on. scheduled() reads the list by
 * reflection, so its size can be checked without a getter.
 */
package app.view.transition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import app.div.AccountService;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import transition.TransitionSet;

@RunWith(RobolectricTestRunner.class)
public class TransitionSchedulerTest {
  /**
   * Number of attach-state listener registrations on view. The first test expects 1 after two adds
   * in one batch and 2 after an add that follows a pre-draw.
   */
  private int listeners;
  private final AccountService view = new AccountService(RuntimeEnvironment.getApplication()) {
    @Override
    public void addOnAttachStateChangeListener(OnAttachStateChangeListener listener) {
      listeners++;
      super.addOnAttachStateChangeListener(listener);
    }
  };
  private final TransitionScheduler scheduler = new TransitionScheduler(view);

  /**
   * Reads the scheduler's private transitions field by reflection. It throws NoSuchFieldException
   * if that field is renamed.
   */
  private List<?> scheduled() throws Exception {
    Field field = TransitionScheduler.class.getDeclaredField("transitions");
    field.setAccessible(true);
    return (List<?>) field.get(scheduler);
  }

  @Test
  public void keepsTransitionsUntilNextPreDrawWithOneListener() throws Exception {
    scheduler.addTransition(new TransitionSet());
    scheduler.addTransition(new TransitionSet());
    assertEquals(2, scheduled().size());
    assertEquals(1, listeners);
    view.getViewTreeObserver().dispatchOnPreDraw();
    assertEquals(0, scheduled().size());
    // a transition after that pre-draw gets a listener of its own
    scheduler.addTransition(new TransitionSet());
    assertEquals(2, listeners);
    view.getViewTreeObserver().dispatchOnPreDraw();
    assertEquals(0, scheduled().size());
  }

  @Test
  public void nullTransitionFails() {
    assertThrows(NullPointerException.class, () -> scheduler.addTransition(null));
  }
}
