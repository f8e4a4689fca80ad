/*
 * Checks two small contracts: the CountLimitException message and the defaults of Reducible for
 * events that return a reduction key.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class SmallContractsTest {

    @Test
    void countLimitMessageNamesOwnerLimitAndItems() {
        // The fourth argument, 9, does not appear in the message; only owner, limit and item name
        // do.
        assertEquals("Track only allows 8 sends", new CountLimitException("Track", "sends", 8, 9).getMessage());
    }

    @Test
    void aKeyedEventThatDoesNotOverrideReduceFailsAndProcessingAlternates() {
        final Reducible event = new Reducible() {
            @Override
            public Object getReductionKey() {
                return "move";
            }
        };
        final Reducible later = new Reducible() {
            @Override
            public Object getReductionKey() {
                return "move";
            }
        };
        // An event that returns a key but keeps the default reduce fails when reduced, even by
        // itself. canBeReducedBy also fails, even for another event with the same key.
        assertThrows(AssertionError.class, () -> event.reduce(event));
        assertThrows(AssertionError.class, () -> event.canBeReducedBy(later));
        event.beginProcessing();
        // beginProcessing and endProcessing must alternate: a second begin without an end fails,
        // and so does an end with no begin.
        assertThrows(AssertionError.class, event::beginProcessing);
        event.endProcessing();
        assertThrows(AssertionError.class, event::endProcessing);
    }
}
