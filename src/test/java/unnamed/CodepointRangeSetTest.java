/*
 * Checks that a codepoint set built from paired bounds treats each pair as an inclusive range.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class CodepointRangeSetTest {

    @Test
    void testsMembershipOfInclusiveRanges() {
        // The four values form two pairs, 65..90 and 97..122, so 95 falls in the gap between them.
        final CodepointRangeSet set = new CodepointRangeSet(new int[] { 65, 90, 97, 122 });
        assertTrue(set.test(70));
        assertTrue(set.test(65));
        assertTrue(set.test(90));
        assertTrue(set.test(122));
        assertFalse(set.test(95));
        assertFalse(set.test(64));
        assertFalse(set.test(123));
    }
}
