/*
 * Wraps one byte array as an immutable value with text, Base64, digest and hex views. Equality
 * goes through rangeEquals, which checks bounds and then compares bytes with
 * OkioUtil.arrayRangeEquals. The hash is computed once from the bytes and then cached. write hands
 * the array to a Buffer as a shared segment appended to its circular list, so no bytes are copied.
 */
package okio;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Base64;

/** An immutable sequence of bytes held in one array. */
public class ByteString {
   public static final ByteString EMPTY = new ByteString(new byte[0]);
   private final byte[] data;
   /** The cached hash code; 0 until computed. */
   private transient int hashCode;

   public ByteString(byte[] data) {
      this.data = data;
   }

   public final byte[] getData$okio() {
      return this.data;
   }

   public final int hash() {
      return this.hashCode;
   }

   public final void setHash(int hash) {
      this.hashCode = hash;
   }

   public String utf8() {
      return new String(this.data, StandardCharsets.UTF_8);
   }

   public String base64() {
      return Base64.getEncoder().encodeToString(this.data);
   }

   public ByteString digest(String algorithm) throws NoSuchAlgorithmException {
      return new ByteString(MessageDigest.getInstance(algorithm).digest(this.data));
   }

   /** Returns this string with A-Z replaced by a-z, or this one when it holds none. */
   public ByteString toAsciiLowercase() {
      byte[] lower = null;
      for(int i = 0; i < this.data.length; ++i) {
         byte c = this.data[i];
         if (c >= 'A' && c <= 'Z') {
            if (lower == null) {
               // The array is copied only at the first uppercase byte, and the bytes before it are
               // already correct in the copy.
               lower = this.data.clone();
            }
            // Subtracting 'A' - 'a' (that is, -32) adds 32, so 'A' (65) becomes 'a' (97).
            lower[i] = (byte)(c - ('A' - 'a'));
         }
      }

      // With no uppercase bytes the same instance comes back, not a copy.
      return lower == null ? this : new ByteString(lower);
   }

   public int totalSize() {
      return this.data.length;
   }

   public final int size() {
      return this.totalSize();
   }

   public byte[] toByteArray() {
      return this.data.clone();
   }

   public byte getByte(int pos) {
      return this.data[pos];
   }

   public boolean rangeEquals(int offset, ByteString other, int otherOffset, int byteCount) {
      // Swaps sides so the byte-array overload runs on other, checking bounds against both arrays.
      return other.rangeEquals(otherOffset, this.data, offset, byteCount);
   }

   public boolean rangeEquals(int offset, byte[] other, int otherOffset, int byteCount) {
      // For a 4-byte array and byteCount 3, only offsets 0 and 1 pass the bounds test.
      return offset >= 0 && offset <= this.data.length - byteCount && otherOffset >= 0 && otherOffset <= other.length - byteCount
            && OkioUtil.arrayRangeEquals(this.data, offset, other, otherOffset, byteCount);
   }

   /** Appends data[offset, offset + byteCount) to buffer as one shared segment. */
   public void write(Buffer buffer, int offset, int byteCount) {
      // Marked shared and not owner, so the buffer must not write into this array.
      Segment segment = new Segment(this.data, offset, offset + byteCount, true, false);
      if (buffer.head == null) {
         // An empty buffer gets a one-segment ring that links to itself.
         segment.prev = segment;
         segment.next = segment;
         buffer.head = segment;
      } else {
         // head.prev is the tail, so pushing after it appends at the end.
         buffer.head.prev.push(segment);
      }

      buffer.setSize(buffer.size() + byteCount);
   }

   @Override
   public boolean equals(Object other) {
      return other == this || other instanceof ByteString && ((ByteString)other).size() == this.data.length
            && ((ByteString)other).rangeEquals(0, this.data, 0, this.data.length);
   }

   @Override
   public int hashCode() {
      int result = this.hashCode;
      // Zero means not yet computed, so content that hashes to zero is recomputed on every call.
      if (result == 0) {
         result = Arrays.hashCode(this.data);
         this.hashCode = result;
      }

      return result;
   }

   @Override
   public String toString() {
      StringBuilder hex = new StringBuilder();
      for(byte b : this.data) {
         // Each byte gives two lowercase hex digits, high nibble first; for -1, b >> 4 & 15 = 15
         // and b & 15 = 15, so "ff".
         hex.append(Character.forDigit(b >> 4 & 15, 16)).append(Character.forDigit(b & 15, 16));
      }

      return this.data.length == 0 ? "[size=0]" : "[hex=" + hex + "]";
   }
}
