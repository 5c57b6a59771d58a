/*
 * Loads a color state list and a drawable from the app's own resources through
 * ThemedColorResources and checks their colors.
 */
package app.colors;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ThemedColorResourcesTest {
  private final Context context = RuntimeEnvironment.getApplication();

  // R is built with the game's package, which is not compiled yet
  private int id(String name, String type) {
    // Resolves the id by name, type and package at run time; getIdentifier returns 0 when no such
    // resource exists.
    return context.getResources().getIdentifier(name, type, context.getPackageName());
  }

  @Test
  public void colorStateListComesFromAppResources() {
    ColorStateList list = ThemedColorResources.getColorStateList(context, id("text_states", "color"));
    // The pressed state must resolve to its own color, distinct from the default checked next.
    assertEquals(0xff112233, list.getColorForState(new int[] {android.R.attr.state_pressed}, 0));
    assertEquals(0xff445566, list.getDefaultColor());
  }

  @Test
  public void drawableComesFromAppResources() {
    // The cast fails unless panel_fill inflates to a plain ColorDrawable.
    ColorDrawable drawable = (ColorDrawable) ThemedColorResources.getDrawable(context, id("panel_fill", "drawable"));
    assertEquals(0xff778899, drawable.getColor());
  }
}
