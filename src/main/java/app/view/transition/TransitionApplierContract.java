package app.view.transition;

import app.model.DivTypes;
import app.path.DivPath;

import java.util.List;

/** Transition applier contract. */
public interface TransitionApplierContract {
  /**
   * Applies the new state to the views at the given paths.
   *
   * @param newState new div state
   * @param diffPaths list of div diff paths
   */
  void applyTransitions(DivTypes.State newState, List<DivPath> diffPaths);
}
