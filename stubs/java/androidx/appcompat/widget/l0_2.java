package androidx.appcompat.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Stand-in for appcompat's resource manager (obfuscated name l0_2): the served appcompat needs its
 * generated R at run time, which this build doesn't make. Hands drawables on to ContextCompat.
 */
public final class l0_2 {
  private static final l0_2 INSTANCE = new l0_2();

  public static l0_2 h() {
    return INSTANCE;
  }

  public Drawable j(Context context, int resId) {
    return ContextCompat.getDrawable(context, resId);
  }
}
