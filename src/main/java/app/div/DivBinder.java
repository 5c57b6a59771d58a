package app.div;

import android.view.View;

import app.model.DivBase;
import app.path.DivPath;

/** Binds div nodes to views; handed in by the caller. */
public interface DivBinder {
  /** Binds {@code div} to {@code view} of {@code divView}, under {@code path}. */
  void bind(View view, DivBase div, AccountService divView, DivPath path);

  /** Called once after a round of binds. */
  void finish();
}
