/*
 * Covers two core services using metadata entries as data: list change dispatch keyed by container
 * items, and node copying. The dispatch test registers listeners under keys built from an entry
 * and a property, then fires and removes with freshly built keys, so matching rests on equality of
 * the keys rather than identity. The copy test checks which parts of an entry the copier
 * duplicates and which it shares.
 */
package com.drarovan.ramona.core;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.drarovan.flt.library.metadata.master.ApplicationPresetFileType;
import com.drarovan.flt.library.metadata.master.LocationNode;
import com.drarovan.flt.library.metadata.master.MetadataEntry;

import unnamed.ListChangeDispatcher;
import unnamed.ListListener;

class CoreFrameworkTest {

    @Test
    void listEventsReachListenersOfAnEqualReferenceWithIndexAndCount() {
        final MetadataEntry entry = MetadataEntry.create("a", "A", new String[0], false, List.of());
        final Object locations = ApplicationPresetFileType.INSTANCE.getLocationsProperty();
        // Records the listeners' reports in order, so the assertion checks both their content and
        // their sequence.
        final List seen = new ArrayList();
        final ListListener listener = new ListListener() {
            public void itemsAdded(Object list, int index, int count) { seen.add("added " + index + " " + count); }
            public void itemsRemoved(Object list, int index, int count) { seen.add("removed " + index + " " + count); }
        };
        // Registered under the name property, so any call about the locations list would add
        // "other" to seen and fail the assertion.
        final ListListener other = new ListListener() {
            public void itemsAdded(Object list, int index, int count) { seen.add("other"); }
            public void itemsRemoved(Object list, int index, int count) { seen.add("other"); }
        };
        final ListChangeDispatcher dispatcher = new ListChangeDispatcher();
        dispatcher.addListener(new CoreContainerItem(entry, locations), listener);
        dispatcher.addListener(new CoreContainerItem(entry, ApplicationPresetFileType.INSTANCE.getNameProperty()), other);

        // A new but equal key reaches the listener that was registered with another instance.
        dispatcher.fireItemsAdded(new CoreContainerItem(entry, locations), 2, 1);
        dispatcher.fireItemsRemoved(new CoreContainerItem(entry, locations), 0, 3);
        assertEquals(List.of("added 2 1", "removed 0 3"), seen);

        dispatcher.removeListener(new CoreContainerItem(entry, locations), listener);
        // Removing other under a key it was never registered with does not throw, and the
        // dispatcher is empty only after its real registration is removed below.
        dispatcher.removeListener(new CoreContainerItem(entry, locations), other);
        dispatcher.removeListener(new CoreContainerItem(entry, ApplicationPresetFileType.INSTANCE.getNameProperty()), other);
        assertTrue(dispatcher.isEmpty());
    }

    @Test
    void copierGivesAnEqualButDistinctNode() {
        final LocationNode location = new LocationNode();
        final MetadataEntry entry = MetadataEntry.create("fxp", "FXP", new String[] { "fxp" }, true, List.of(location));
        // copy returns Object, hence the cast.
        final MetadataEntry copy = (MetadataEntry) new NodeCopier().copy(entry);
        assertNotSame(entry, copy);
        assertEquals("fxp", copy.getId());
        assertEquals("FXP", copy.getName());
        assertArrayEquals(entry.getExtensions(), copy.getExtensions());
        // The extensions array is duplicated: equal in content, but a different instance.
        assertNotSame(entry.getExtensions(), copy.getExtensions());
        // Locations are shared, not owned, so the copy refers to the same nodes.
        assertSame(location, copy.getLocation(0));
    }
}
