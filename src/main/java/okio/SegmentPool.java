/*
 * Keeps recycled Segment objects in a fixed set of buckets, each an AtomicReference to the top of
 * a singly linked stack, picked by the calling thread's id. take pops from that stack or allocates
 * a fresh Segment, and recycle pushes a detached, unshared segment back. The head's limit field
 * holds the running byte count of its stack, which caps each bucket at MAX_SIZE.
 */
package okio;

import java.util.concurrent.atomic.AtomicReference;

public final class SegmentPool {
   public static final SegmentPool INSTANCE;
   private static final Segment EMPTY_SEGMENT;
   private static final int MAX_SIZE = 65536;
   private static final int BUCKET_COUNT;
   private static final AtomicReference<Segment>[] hashBuckets;

   private SegmentPool() {
   }

   // Each thread is mapped to one bucket by its id.
   private final AtomicReference<Segment> bucketForThread() {
      Thread thread = Thread.currentThread();
      // BUCKET_COUNT is a power of two, so masking picks a bucket: with 4 buckets, thread id 13
      // maps to 1.
      int index = (int)(thread.getId() & (BUCKET_COUNT - 1));
      return hashBuckets[index];
   }

   public static final void recycle(Segment segment) {
      boolean detached;
      if (segment.next == null && segment.prev == null) {
         detached = true;
      } else {
         detached = false;
      }

      // Only segments unlinked from any list may be returned; a shared segment passes this check
      // but is not pooled.
      if (!detached) {
         throw new IllegalArgumentException("Failed requirement.");
      } else if (!segment.shared) {
         AtomicReference<Segment> bucket = INSTANCE.bucketForThread();
         Segment first = bucket.get();
         // EMPTY_SEGMENT marks a bucket that is currently being taken from.
         if (first == EMPTY_SEGMENT) {
            return;
         } else {
            int firstLimit = 0;
            if (first != null) {
               firstLimit = first.limit;
            }

            if (firstLimit >= MAX_SIZE) {
               return;
            } else {
               segment.next = first;
               segment.pos = 0;
               // Each pooled segment adds 8192 to the head's count, so a bucket stops accepting at
               // 65536, after eight segments.
               segment.limit = firstLimit + 8192;
               // If the bucket changed meanwhile or is locked by take, the segment is not pooled
               // and its link is cleared.
               if (!bucket.compareAndSet(first, segment)) {
                  segment.next = null;
               }
            }
         }
      }

   }

   public static final Segment take() {
      AtomicReference<Segment> bucket = INSTANCE.bucketForThread();
      Segment lock = EMPTY_SEGMENT;
      // Swapping in EMPTY_SEGMENT locks the bucket; each branch below stores null or the next
      // segment, which unlocks it.
      Segment first = bucket.getAndSet(lock);
      Segment result;
      // Another take holds the bucket, so a new segment is allocated without waiting.
      if (first == lock) {
         result = new Segment();
      } else if (first == null) {
         bucket.set(null);
         result = new Segment();
      } else {
         bucket.set(first.next);
         first.next = null;
         // limit held the pooled byte count, not data, so it is reset.
         first.limit = 0;
         result = first;
      }

      return result;
   }

   static {
      INSTANCE = new SegmentPool();
      EMPTY_SEGMENT = new Segment(new byte[0], 0, 0, false, false);
      // Rounds processors times two minus one down to a power of two: 4 processors give 7, so 4
      // buckets; 1 processor gives 1.
      BUCKET_COUNT = Integer.highestOneBit(Runtime.getRuntime().availableProcessors() * 2 - 1);
      AtomicReference<Segment>[] buckets = new AtomicReference[BUCKET_COUNT];
      int i = 0;

      for(int count = BUCKET_COUNT; i < count; ++i) {
         buckets[i] = new AtomicReference<>();
      }

      hashBuckets = buckets;
   }
}
