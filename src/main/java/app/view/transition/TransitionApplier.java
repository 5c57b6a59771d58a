/*
 * Applies a new div state to the views at changed paths. Paths are reduced by DivPathUtils.collect
 * and detached ones are dropped. Each remaining path is resolved to a view under the host's first
 * child and to a node in the new root div. When both exist and the node is a container, the binder
 * binds that view once with the path's transition. If nothing was bound, the whole root is rebound
 * with the root path for the state's mode, and then finish is called.
 */
package app.view.transition;

import android.view.View;

import app.div.AccountService;
import app.div.DivBinder;
import app.factory.DivTarget;
import app.model.DivBase;
import app.model.DivTypes;
import app.path.DivPath;
import app.path.DivPathUtils;
import app.util.Checks;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Transition applier.
 *
 * <p>Binds each view found at a non-detached path to its container node of the new state;
 * binds the root view when no such view was bound.
 */
public final class TransitionApplier implements TransitionApplierContract {
  private final AccountService divView;
  private final DivBinder divBinder;

  public TransitionApplier(AccountService divView, DivBinder divBinder) {
    Checks.checkNotNullParameter(divView, "divView");
    Checks.checkNotNullParameter(divBinder, "divBinder");
    this.divView = divView;
    this.divBinder = divBinder;
  }

  @Override
  public void applyTransitions(DivTypes.State state, List<DivPath> paths) {
    Checks.checkNotNullParameter(state, "state");
    Checks.checkNotNullParameter(paths, "paths");
    // All view lookups start from the host's first child.
    View rootView = this.divView.getChildAt(0);
    DivBase rootDiv = state.rootDiv;
    Iterable<DivPath> patchPathNodes = DivPathUtils.INSTANCE.collect(paths);
        List<DivPath> keptPaths = new ArrayList<>();
        Iterator<DivPath> iterator = patchPathNodes.iterator();
        while (iterator.hasNext()) {
            DivPath element = iterator.next();
            if (!element.isDetached()) {
                keptPaths.add(element);
            }
        }
    // Insertion-ordered set, so a view reached by several paths is bound only once, with the
    // transition of the first path that reaches it.
    Set<DivTarget> processedViews = new LinkedHashSet<>();
    iterator = keptPaths.iterator();
    while (iterator.hasNext()) {
        DivPath divPath = iterator.next();
        Checks.checkNotNullExpressionValue(rootView, "rootView");
        DivTarget view = DivPathUtils.INSTANCE.findView(rootView, divPath);
        DivBase node = DivPathUtils.INSTANCE.findNode(rootDiv, divPath);
        DivBase.Container container = node instanceof DivBase.Container ? (DivBase.Container) node : null;
      // A path whose view is missing, or whose node is not a container, is skipped and adds
      // nothing to processedViews.
      if (view != null && container != null && !processedViews.contains(view)) {
        this.divBinder.bind(view, container, this.divView, divPath.getTransition());
        processedViews.add(view);
      }
    }

    // Fallback for when nothing was bound, for example when every path was detached or none
    // resolved to a container: the root view is then rebound in full.
    if (processedViews.isEmpty()) {
      Checks.checkNotNullExpressionValue(rootView, "rootView");
      this.divBinder.bind(rootView, rootDiv, this.divView, DivPath.Companion.rootPath(state.mode));
    }

    this.divBinder.finish();
  }
}
