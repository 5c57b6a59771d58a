package okio;

/** Bytes held in a circular list of segments starting at head. */
public final class Buffer {
   public Segment head;
   private long size;

   public final long size() {
      return this.size;
   }

   /**
    * Only the count changes; whoever links segments in must add their bytes here.
    */
   public final void setSize(long size) {
      this.size = size;
   }
}
