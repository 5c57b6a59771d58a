package app.factory;

import android.content.Context;
import android.widget.FrameLayout;

import app.path.DivPath;

/** A view bound to the div node at its path. */
public class DivTarget extends FrameLayout {
  private final DivPath path;

  /**
   * The path is final, so the view stays bound to one div node.
   */
  public DivTarget(Context context, DivPath path) {
    super(context);
    this.path = path;
  }

  public DivPath getPath() {
    return path;
  }
}
