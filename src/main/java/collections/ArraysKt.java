/*
 * Copies a range of bytes from one array into another with System.arraycopy and returns the
 * destination array.
 */
package collections;

public final class ArraysKt {
   private ArraysKt() {
   }

   /** Copies source[startIndex, endIndex) into destination at destinationOffset. */
   public static byte[] copyInto(byte[] source, byte[] destination, int destinationOffset, int startIndex, int endIndex) {
      System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
      return destination;
   }
}
