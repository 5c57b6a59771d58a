/*
 * ByteString whose bytes stay spread across several byte arrays instead of one. The directory
 * first holds each segment's cumulative end offset and then, in its second half, the start
 * position inside that segment's array; two segments contributing 3 and 5 bytes from positions 0
 * and 10 give [3, 8, 0, 10]. Random access and range comparisons find the segment through
 * SegmentLookupKt.segmentIndex and translate offsets with the two halves, while text and encoding
 * methods join everything into a plain ByteString first.
 */
package okio;

import collections.ArraysKt;
import internal.SegmentLookupKt;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class SegmentedByteString extends ByteString {
   private final transient int[] directory;
   private final transient byte[][] segments;

   public SegmentedByteString(byte[][] segments, int[] directory) {
      // The superclass gets an empty array; all bytes live in segments.
      super(ByteString.EMPTY.getData$okio());
      this.segments = segments;
      this.directory = directory;
   }

   private final ByteString toPlainByteString() {
      return new ByteString(this.joinSegments());
   }

   @Override
   public String utf8() {
      return this.toPlainByteString().utf8();
   }

   @Override
   public ByteString digest(String algorithm) throws NoSuchAlgorithmException {
      MessageDigest digest = MessageDigest.getInstance(algorithm);
      int segmentIndex = 0;
      int pos = 0;
      for(int segmentCount = this.getSegments().length; segmentIndex < segmentCount; ++segmentIndex) {
         // Each pass feeds one slice: start from the directory's second half, length the
         // cumulative end minus the previous one.
         int segmentPos = this.getDirectory()[segmentCount + segmentIndex];
         int nextSegmentOffset = this.getDirectory()[segmentIndex];
         digest.update(this.getSegments()[segmentIndex], segmentPos, nextSegmentOffset - pos);
         pos = nextSegmentOffset;
      }

      return new ByteString(digest.digest());
   }

   @Override
   public boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (other instanceof ByteString && ((ByteString)other).size() == this.size() && this.rangeEquals(0, (ByteString)other, 0, this.size())) {
         return true;
      } else {
         return false;
      }
   }

   @Override
   public int totalSize() {
      // Last cumulative end offset, e.g. 8 for [3, 8, 0, 10].
      return this.getDirectory()[this.getSegments().length - 1];
   }

   @Override
   public int hashCode() {
      // Zero means not yet computed, so a string whose hash really is 0 recomputes it each call;
      // the loop applies the Arrays.hashCode byte formula, starting at 1 and multiplying by 31,
      // over the concatenated bytes.
      int result = this.hash();
      if (result == 0) {
         int segmentIndex = 0;
         result = 1;
         int pos = 0;

         for(int segmentCount = this.getSegments().length; segmentIndex < segmentCount; ++segmentIndex) {
            int segmentPos = this.getDirectory()[segmentCount + segmentIndex];
            int nextSegmentOffset = this.getDirectory()[segmentIndex];
            byte[] segment = this.getSegments()[segmentIndex];
            int limit = segmentPos + (nextSegmentOffset - pos);

            for(int i = segmentPos; i < limit; ++i) {
               result = result * 31 + segment[i];
            }

            pos = nextSegmentOffset;
         }

         this.setHash(result);
      }

      return result;
   }

   @Override
   public String base64() {
      return this.toPlainByteString().base64();
   }

   @Override
   public byte[] toByteArray() {
      return this.joinSegments();
   }

   @Override
   public byte getByte(int pos) {
      // Rejects positions outside 0 to size minus 1 before the lookup.
      OkioUtil.checkOffsetAndCount(this.getDirectory()[this.getSegments().length - 1], pos, 1L);
      int segmentIndex = SegmentLookupKt.segmentIndex(this, pos);
      int segmentOffset;
      if (segmentIndex == 0) {
         segmentOffset = 0;
      } else {
         segmentOffset = this.getDirectory()[segmentIndex - 1];
      }

      int segmentPos = this.getDirectory()[this.getSegments().length + segmentIndex];
      // With directory [3, 8, 0, 10], position 5 lies in segment 1, whose offset is 3 and start
      // 10, so it reads segments[1][12].
      return this.getSegments()[segmentIndex][pos - segmentOffset + segmentPos];
   }

   @Override
   public boolean rangeEquals(int offset, ByteString other, int otherOffset, int byteCount) {
      // A range outside this string returns false instead of throwing.
      if (offset >= 0 && offset <= this.size() - byteCount) {
         int endIndex = byteCount + offset;
         int segmentIndex = SegmentLookupKt.segmentIndex(this, offset);

         while(offset < endIndex) {
            int segmentOffset;
            if (segmentIndex == 0) {
               segmentOffset = 0;
            } else {
               segmentOffset = this.getDirectory()[segmentIndex - 1];
            }

            int segmentSize = this.getDirectory()[segmentIndex] - segmentOffset;
            int segmentPos = this.getDirectory()[this.getSegments().length + segmentIndex];
            // count is the part of the range left inside this segment; the loop then moves to the
            // next segment with offset at its start.
            int count = Math.min(endIndex, segmentOffset + segmentSize) - offset;
            if (!other.rangeEquals(otherOffset, this.getSegments()[segmentIndex], segmentPos + (offset - segmentOffset), count)) {
               return false;
            }

            otherOffset += count;
            offset += count;
            ++segmentIndex;
         }

         return true;
      }

      return false;
   }

   @Override
   public boolean rangeEquals(int offset, byte[] other, int otherOffset, int byteCount) {
      // Both sides are bounds-checked here because the byte array is compared directly.
      if (offset >= 0 && offset <= this.size() - byteCount && otherOffset >= 0 && otherOffset <= other.length - byteCount) {
         int endIndex = byteCount + offset;
         int segmentIndex = SegmentLookupKt.segmentIndex(this, offset);

         while(offset < endIndex) {
            int segmentOffset;
            if (segmentIndex == 0) {
               segmentOffset = 0;
            } else {
               segmentOffset = this.getDirectory()[segmentIndex - 1];
            }

            int segmentSize = this.getDirectory()[segmentIndex] - segmentOffset;
            int segmentPos = this.getDirectory()[this.getSegments().length + segmentIndex];
            int count = Math.min(endIndex, segmentOffset + segmentSize) - offset;
            if (!OkioUtil.arrayRangeEquals(this.getSegments()[segmentIndex], segmentPos + (offset - segmentOffset), other, otherOffset, count)) {
               return false;
            }

            otherOffset += count;
            offset += count;
            ++segmentIndex;
         }

         return true;
      }

      return false;
   }

   @Override
   public ByteString toAsciiLowercase() {
      return this.toPlainByteString().toAsciiLowercase();
   }

   @Override
   public String toString() {
      return this.toPlainByteString().toString();
   }

   @Override
   public void write(Buffer buffer, int offset, int byteCount) {
      int endIndex = byteCount + offset;
      int segmentIndex = SegmentLookupKt.segmentIndex(this, offset);

      while(offset < endIndex) {
         int segmentOffset;
         if (segmentIndex == 0) {
            segmentOffset = 0;
         } else {
            segmentOffset = this.getDirectory()[segmentIndex - 1];
         }

         int segmentSize = this.getDirectory()[segmentIndex] - segmentOffset;
         int segmentPos = this.getDirectory()[this.getSegments().length + segmentIndex];
         int count = Math.min(endIndex, segmentSize + segmentOffset) - offset;
         int start = segmentPos + (offset - segmentOffset);
         byte[] data = this.getSegments()[segmentIndex];
         // Shares the segment's bytes instead of copying them.
         Segment segment = new Segment(data, start, start + count, true, false);
         Segment head = buffer.head;
         // An empty buffer gets the segment as a one-element circular list; otherwise it is pushed
         // after the tail, head.prev. Being shared, these segments are never pooled by
         // SegmentPool.recycle.
         if (head == null) {
            segment.prev = segment;
            segment.next = segment;
            buffer.head = segment;
         } else {
            Segment tail = head.prev;
            tail.push(segment);
         }

         offset += count;
         ++segmentIndex;
      }

      // The size is raised once, after every slice is linked.
      buffer.setSize(buffer.size() + byteCount);
   }

   public final int[] getDirectory() {
      return this.directory;
   }

   public final byte[][] getSegments() {
      return this.segments;
   }

   /**
    * Copies each segment's slice into one array in order: [3, 8, 0, 10] copies 3 bytes from index
    * 0 of the first array, then 5 from index 10 of the second.
    */
   public byte[] joinSegments() {
      byte[] result = new byte[this.size()];
      int segmentIndex = 0;
      int pos = 0;
      int resultPos = 0;
      for(int segmentCount = this.getSegments().length; segmentIndex < segmentCount; ++segmentIndex) {
         int segmentPos = this.getDirectory()[segmentCount + segmentIndex];
         int nextSegmentOffset = this.getDirectory()[segmentIndex];
         byte[] segment = this.getSegments()[segmentIndex];
         int count = nextSegmentOffset - pos;
         ArraysKt.copyInto(segment, result, resultPos, segmentPos, segmentPos + count);
         resultPos += count;
         pos = nextSegmentOffset;
      }

      return result;
   }
}
