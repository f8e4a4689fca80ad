/*
 * Tests that a metadata item calls its name and description listeners with a property reference,
 * the new value and the old value, but only when the value actually changes. It also checks that a
 * removed listener gets no further calls. The test item takes its attribute names from a
 * descriptor that maps each attribute to its property name, and it has no peer.
 */
package com.drarovan.flt.library.metadata.master;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.drarovan.ramona.core.PropertyRef;

import unnamed.ValueListener2;

class AbstractMetadataItemTest {

    /** A descriptor whose attributes are named by their property names. */
    static final ItemDescriptor DESCRIPTOR = new ItemDescriptor("test_item", 0) {
        public Object getNameAttribute() { return "name"; }
        public Object getDisplayNameAttribute() { return "display_name"; }
        public Object getCategoryAttribute() { return "category"; }
        public Object getDescriptionAttribute() { return "description"; }
    };

    /**
     * Smallest concrete item: getPeer returns null and the descriptor is the shared one above.
     */
    static class Item extends MetadataItem {
        public ItemPeer getPeer() { return null; }
        @Override
        public ItemDescriptor getDescriptor() { return DESCRIPTOR; }
    }

    @Test
    void aRealChangeFiresOnceAndTheSameValueFiresNothing() {
        final Item item = new Item();
        final List calls = new ArrayList();
        final ValueListener2 listener = (ref, newValue, oldValue) -> calls.add(List.of(ref, newValue, oldValue));
        item.addNameListener(listener);
        item.addDescriptionListener(listener);

        item.setName("Kick");
        // Setting the same name a second time adds no call, so only one name entry is expected.
        // Its old value is the empty string, which the first set replaces.
        item.setName("Kick");
        item.setDescription("Punchy");
        assertEquals(List.of(List.of(new PropertyRef(item, "name"), "Kick", ""),
            List.of(new PropertyRef(item, "description"), "Punchy", "")), calls);

        item.removeNameListener(listener);
        item.setName("Snare");
        // The count stays at two because the name listener was removed and the description
        // listener does not hear name changes. The new name is still stored.
        assertEquals(2, calls.size());
        assertEquals("Snare", item.getName());
    }

    @Test
    void aNullNameFailsTheAssertion() {
        assertThrows(AssertionError.class, () -> new Item().setName(null));
    }
}
