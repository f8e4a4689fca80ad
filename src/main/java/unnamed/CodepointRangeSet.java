/*
 * Tests whether an int lies in any of a set of ranges. The ranges are a sorted array of start/end
 * pairs, and the test is a binary search in which both ends count as inside.
 */
package unnamed;

import java.util.Arrays;
import java.util.function.IntPredicate;

class CodepointRangeSet implements IntPredicate {
   private final int[] ranges;

   public CodepointRangeSet(int[] that) {
      this.ranges = that;
   }

   @Override
   public boolean test(int value) {
      int res = Arrays.binarySearch(this.ranges, value);
      if (res < 0) {
         // an odd insertion point lies between the start and end of a range
         int insertionPoint = -res - 1;
         // Example with ranges {65,90,97,122}: 100 gives res -4 and insertion point 3, which is
         // odd, so it is inside; 95 gives insertion point 2, which is even, so it is outside; an
         // exact hit on any bound returns true.
         boolean fits = insertionPoint % 2 == 1;

         assert Checks.verify(
					!fits || (this.ranges[insertionPoint - 1] < value)
					);

         assert Checks.verify(
					!fits || (this.ranges[insertionPoint] > value)
					);

         return fits;
      } else {
         return true;
      }
   }
}
