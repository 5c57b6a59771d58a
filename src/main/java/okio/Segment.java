package okio;

/**
 * A piece of a buffer: bytes data[pos, limit) in a circular doubly linked list. A shared segment's
 * bytes may also be held elsewhere and must not be written.
 */
public final class Segment {
   public final byte[] data;
   public int pos;
   public int limit;
   public boolean shared;
   public boolean owner;
   public Segment next;
   public Segment prev;

   public Segment() {
      // A new segment owns an 8192-byte array and starts empty, with pos and limit at 0.
      this(new byte[8192], 0, 0, false, true);
   }

   public Segment(byte[] data, int pos, int limit, boolean shared, boolean owner) {
      this.data = data;
      this.pos = pos;
      this.limit = limit;
      this.shared = shared;
      this.owner = owner;
   }

   /** Inserts segment after this one in the list and returns it. */
   public final Segment push(Segment segment) {
      // this.next must be read before it is overwritten in the last step.
      segment.prev = this;
      segment.next = this.next;
      this.next.prev = segment;
      this.next = segment;
      return segment;
   }
}
