/*
 * Checks that an owner's padded bounds stretch to enclose a child placed 0.5 left of it: the left
 * is 10.7 − 0.5 = 10.2 and the width is 100 + 0.5 = 100.5.
 */
package app.scene;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class NodeBoundsTest {
  @Test
  public void paddingsEncloseAChildLeftOfAnOwnerBetweenPixels() {
    Actor owner = new Actor();
    owner.setX(10.7f);
    owner.setSize(100, 50);
    Actor child = new Actor();
    child.setX(-0.5f);
    child.setSize(10, 10);
    owner.addChild(child);
    NodeBounds bounds = owner.getBounds();
    assertEquals(10.2f, bounds.getPaddedLeft(), 0.001f);
    assertEquals(100.5f, bounds.getPaddedWidth(), 0.001f);
  }
}
