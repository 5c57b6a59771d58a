/*
 * Checks that ArrayText formats byte, short, int and long arrays as bracketed, comma-separated
 * lists, and null arrays as the text null.
 */
package app.array;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ArrayTextTest {
  @Test
  public void formatsEachArrayType() {
    assertEquals("[1, 2, 3]", ArrayText.bytesToString(new byte[] {1, 2, 3}));
    assertEquals("[-1, 0]", ArrayText.shortsToString(new short[] {-1, 0}));
    assertEquals("[7]", ArrayText.intsToString(new int[] {7}));
    // Long.MAX_VALUE must print in full.
    assertEquals("[9223372036854775807, 2]", ArrayText.longsToString(new long[] {Long.MAX_VALUE, 2}));
    // An empty array gives "[]", not "null".
    assertEquals("[]", ArrayText.intsToString(new int[0]));
  }

  @Test
  public void nullArrayIsNullText() {
    assertEquals("null", ArrayText.bytesToString(null));
    assertEquals("null", ArrayText.shortsToString(null));
    assertEquals("null", ArrayText.intsToString(null));
    assertEquals("null", ArrayText.longsToString(null));
  }
}
