/*
 * Checks that a SegmentedByteString built over three arrays acts like a plain ByteString of
 * "Hello, World!" for conversions, digest, byte access, range compares, equality and hashing. It
 * also checks that writing it to a Buffer links segments that point at the same arrays.
 * SegmentPool hands back a recycled 8192-byte segment, does not keep a shared one, and rejects one
 * still linked to another.
 */
package okio;

import static org.junit.Assert.*;

import java.nio.charset.StandardCharsets;
import org.junit.Test;

public class SegmentedByteStringTest {
   private static final byte[] BYTES = "Hello, World!".getBytes(StandardCharsets.UTF_8);
   private final byte[] a = "..........Hel".getBytes(StandardCharsets.UTF_8);
   private final byte[] b = "lo, Wo".getBytes(StandardCharsets.UTF_8);
   private final byte[] c = "..rld!".getBytes(StandardCharsets.UTF_8);
   // "Hel" at 10 in a, "lo, Wo" at 0 in b, "rld!" at 2 in c.
   private final SegmentedByteString s = new SegmentedByteString(new byte[][]{a, b, c}, new int[]{3, 9, 13, 10, 0, 2});
   private final ByteString plain = new ByteString(BYTES);

   @Test
   public void convertsLikePlainBytes() {
      assertEquals("Hello, World!", s.utf8());
      assertEquals(plain.base64(), s.base64());
      assertArrayEquals(BYTES, s.toByteArray());
      assertEquals("hello, world!", s.toAsciiLowercase().utf8());
      assertEquals(plain.toString(), s.toString());
   }

   @Test
   public void digestMatchesPlainBytes() throws Exception {
      assertEquals(plain.digest("SHA-256"), s.digest("SHA-256"));
   }

   @Test
   public void getByteReadsEachSegmentAndRejectsOutOfRange() {
      for (int i = 0; i < BYTES.length; i++) {
         assertEquals(BYTES[i], s.getByte(i));
      }
      // 13 is one past the last byte, and −1 is before the first, so both sides are rejected.
      assertThrows(ArrayIndexOutOfBoundsException.class, () -> s.getByte(13));
      assertThrows(ArrayIndexOutOfBoundsException.class, () -> s.getByte(-1));
   }

   @Test
   public void rangeEqualsAcrossSegments() {
      // Offsets 1 to 9 cross from the first segment into the second, and the differing x at index
      // 0 lies outside the compared range.
      assertTrue(s.rangeEquals(1, new ByteString("xello, Wor".getBytes(StandardCharsets.UTF_8)), 1, 9));
      assertFalse(s.rangeEquals(1, new ByteString("xello, Wxr".getBytes(StandardCharsets.UTF_8)), 1, 9));
      assertTrue(s.rangeEquals(2, "llo, W".getBytes(StandardCharsets.UTF_8), 0, 6));
      assertFalse(s.rangeEquals(2, "llo, w".getBytes(StandardCharsets.UTF_8), 0, 6));
      // A range that runs past the end (10 + 4 > 13) returns false instead of throwing.
      assertFalse(s.rangeEquals(10, BYTES, 10, 4));
      assertFalse(s.rangeEquals(0, new byte[3], 0, 4));
   }

   @Test
   public void equalsAndHashCodeMatchPlainBytes() {
      assertEquals(s, plain);
      assertEquals(plain, s);
      assertEquals(plain.hashCode(), s.hashCode());
      assertNotEquals(s, new ByteString("Hello, World?".getBytes(StandardCharsets.UTF_8)));
   }

   @Test
   public void writeSharesSegmentsAndGrowsBuffer() {
      Buffer buffer = new Buffer();
      // The head segment points into a at position 10 rather than at a copy, and it is marked
      // shared.
      s.write(buffer, 0, 13);
      assertSame(a, buffer.head.data);
      assertEquals(10, buffer.head.pos);
      assertTrue(buffer.head.shared);
      // Logical byte 4 sits at position 1 in b, and byte 10 ends at limit 4 in c, so two more
      // segments are linked before head. The size becomes 13 + 7 = 20.
      s.write(buffer, 4, 7);
      Segment tail = buffer.head.prev;
      assertSame(c, tail.data);
      assertEquals(2, tail.pos);
      assertEquals(4, tail.limit);
      assertSame(b, tail.prev.data);
      assertEquals(1, tail.prev.pos);
      assertSame(buffer.head, tail.next);
      assertEquals(20, buffer.size());
   }

   @Test
   public void poolKeepsOnlyDetachedUnsharedSegments() {
      Segment segment = SegmentPool.take();
      assertEquals(8192, segment.data.length);
      SegmentPool.recycle(segment);
      assertSame(segment, SegmentPool.take());

      // Built as shared, so recycle must not hand it back from take.
      Segment shared = new Segment(new byte[8192], 0, 0, true, false);
      SegmentPool.recycle(shared);
      assertNotSame(shared, SegmentPool.take());

      segment.next = shared;
      assertThrows(IllegalArgumentException.class, () -> SegmentPool.recycle(segment));
   }
}
