package app.path;

import android.view.View;
import android.view.ViewGroup;

import app.factory.DivTarget;
import app.model.DivBase;

import java.util.ArrayList;
import java.util.List;

/** Lookups of div paths in path lists, view trees and div trees. */
public final class DivPathUtils {
  public static final DivPathUtils INSTANCE = new DivPathUtils();

  private DivPathUtils() {}

  /** The paths in first-seen order, without duplicates and without paths inside another one. */
  public List<DivPath> collect(List<DivPath> paths) {
    // Each path is compared with every path, so the work grows with the square of the list length.
    List<DivPath> result = new ArrayList<>();
    for (DivPath path : paths) {
      boolean inside = false;
      for (DivPath other : paths) {
        // No path is inside itself, so comparing a path with itself changes nothing.
        inside |= path.isInside(other);
      }
      // Example: [0/a, 0/a/b, 0/c, 0/a] gives [0/a, 0/c].
      if (!inside && !result.contains(path)) {
        result.add(path);
      }
    }
    return result;
  }

  /** The view under {@code rootView} (or itself) that is bound to {@code path}, or null. */
  public DivTarget findView(View rootView, DivPath path) {
    // Depth first, the view before its children; the first match wins.
    if (rootView instanceof DivTarget && path.equals(((DivTarget) rootView).getPath())) {
      return (DivTarget) rootView;
    }
    if (rootView instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) rootView;
      for (int i = 0; i < group.getChildCount(); i++) {
        DivTarget found = findView(group.getChildAt(i), path);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  /** The node reached from {@code rootDiv} by the ids of {@code path}, or null. */
  public DivBase findNode(DivBase rootDiv, DivPath path) {
    DivBase node = rootDiv;
    // A path with no ids gives rootDiv itself.
    for (String id : path.ids) {
      // A node that is no Container has no children for the next id.
      if (!(node instanceof DivBase.Container)) {
        return null;
      }
      DivBase next = null;
      for (DivBase child : ((DivBase.Container) node).children) {
        if (id.equals(child.id)) {
          next = child;
          break;
        }
      }
      if (next == null) {
        return null;
      }
      node = next;
    }
    return node;
  }
}
