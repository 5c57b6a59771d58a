package internal;

import java.util.Arrays;
import okio.SegmentedByteString;

public final class SegmentLookupKt {
   private SegmentLookupKt() {
   }

   /** Index of the segment holding byte pos: the first whose cumulative end offset exceeds pos. */
   public static int segmentIndex(SegmentedByteString string, int pos) {
      // Searching pos + 1 finds the first end above pos. With ends [3, 7, 10], pos 6 hits index 1,
      // and pos 3 misses and lands at insertion point 1.
      int index = Arrays.binarySearch(string.getDirectory(), 0, string.getSegments().length, pos + 1);
      return index >= 0 ? index : ~index;
   }
}
