/*
 * Static helpers for range bounds and byte comparison.
 */
package okio;

public final class OkioUtil {
   private OkioUtil() {
   }

   /** Throws unless [offset, offset + byteCount) lies inside [0, size). */
   public static void checkOffsetAndCount(long size, long offset, long byteCount) {
      // OR-ing offset and byteCount is negative if either is; size - offset < byteCount avoids
      // overflowing offset + byteCount, so size 10, offset 8, byteCount 3 throws.
      if ((offset | byteCount) < 0L || offset > size || size - offset < byteCount) {
         throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
      }
   }

   /**
    * Does no bounds checks, and byteCount 0 returns true.
    */
   public static boolean arrayRangeEquals(byte[] a, int aOffset, byte[] b, int bOffset, int byteCount) {
      for(int i = 0; i < byteCount; ++i) {
         if (a[i + aOffset] != b[i + bOffset]) {
            return false;
         }
      }

      return true;
   }
}
