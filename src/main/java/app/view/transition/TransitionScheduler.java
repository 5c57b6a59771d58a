package app.view.transition;

import androidx.core.view.OneShotPreDrawListener;

import app.div.AccountService;
import app.util.Checks;

import java.util.ArrayList;
import java.util.List;

import transition.Transition;

/**
 * Transition scheduler.
 *
 * <p>Collects {@link Transition} instances and clears them on the next pre-draw of the div view.
 */
public class TransitionScheduler {
  /**
   * Guards against adding more than one pre-draw listener.
   */
  private boolean registered;
  private final AccountService div2View;
  private final List<Transition> transitions;

  public TransitionScheduler(AccountService div2View) {
    Checks.checkNotNullParameter(div2View, "div2View");
    this.div2View = div2View;
    this.transitions = new ArrayList<>();
  }

  private void registerPreDrawListener() {
    if (!this.registered) {
      // The listener fires once on the next pre-draw and runs PreDrawAction, which clears the
      // list.
      Checks.checkNotNullExpressionValue(OneShotPreDrawListener.add(this.div2View, new PreDrawAction(this.div2View, this)), "View.doOnPreDraw(\n    cr…dd(this) { action(this) }");
      this.registered = true;
    }
  }

  /**
   * Adds one-shot {@link Transition} to the schedule list.
   *
   * <p>Registers a one-shot pre-draw listener when none is pending.
   *
   * @param transition transition to schedule
   */
  public void addTransition(Transition transition) {
    Checks.checkNotNullParameter(transition, "transition");
    // Added before registering, so the transition is already listed when the listener fires.
    this.transitions.add(transition);
    registerPreDrawListener();
  }

  /** Clears current schedule list of {@link Transition} instances. */
  public void clearTransitions() {
    // The listener has fired, so the next transition registers a new one.
    this.transitions.clear();
    this.registered = false;
  }
}
