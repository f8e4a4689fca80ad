package unnamed;

import static unnamed.Checks.check;

/**
 * Base for events that can be merged with later events of the same kind. Processing state starts
 * false and is toggled only by beginProcessing and endProcessing.
 */
public abstract class Reducible {
   /**
    * Returns the key used to group events for reduction, or {@code null} if
    * this event is never reduced. Subclasses returning a non-null key must
    * also override {@link Reducible#reduce}.
    */
   public Object getReductionKey() {
      return null;
   }

   /** Determines whether {@code other} can be reduced into this event. */
   public boolean canBeReducedBy(Reducible other) {
      // Callers must already have matched the keys and the classes. Only the class test below is
      // still made when assertions are off.
      assert check(getReductionKey() != null);
      assert check(other.getClass() == getClass());
      assert check(other.getReductionKey() != null);
      assert check(other.getReductionKey().equals(getReductionKey()));

      return other.getClass() == getClass();
   }

   /**
    * Reduces the given {@code other} event into this event. Reduction generally
    * must mean, subsumes any/all behavior associated with {@code other} into
    * this.
    */
   public void reduce(Reducible other) {
      assert check(other != null);
      assert check(getReductionKey() != null);
      assert check(other.getReductionKey() != null);
      assert check(other.getReductionKey().equals(getReductionKey()));
      assert check(other.getClass() == getClass());
      assert check(canBeReducedBy(other));
      assert check("reduce should be overridden if getReductionKey is overridden to return a non-null key");
   }

   public boolean isBeingProcessed() {
      return mIsBeingProcessed;
   }

   public void beginProcessing() {
      // Begin and end must alternate; nesting or a second begin trips the assertion.
      assert check(!mIsBeingProcessed);
      mIsBeingProcessed = true;
   }

   public void endProcessing() {
      // Ending without a matching begin trips the assertion.
      assert check(mIsBeingProcessed);
      mIsBeingProcessed = false;
   }

   private boolean mIsBeingProcessed;
}
