package app.div;

import android.content.Context;
import android.widget.FrameLayout;

/** The div view: its first child is the root view of the bound div tree. */
public class AccountService extends FrameLayout {
  /**
   * A plain FrameLayout; the type alone marks it as the div view.
   */
  public AccountService(Context context) {
    super(context);
  }
}
