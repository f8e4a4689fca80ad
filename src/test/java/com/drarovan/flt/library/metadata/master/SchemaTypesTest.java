/*
 * Tests schema types that read and write the fields of a data object by numeric property id: a
 * preset file type over a metadata entry, a plugin id set, VST3 plugin metadata, and a double
 * value read from a stream. Each type sends a getter or setter call with an id to the matching
 * field of the object. List ids answer with size, item at index and index of item. An id the
 * preset type doesn't know raises IllegalArgumentException, while id 0 fails with AssertionError.
 */
package com.drarovan.flt.library.metadata.master;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.drarovan.base.io.DataReader;
import com.drarovan.ramona.core.CoreDataObject;

class SchemaTypesTest {

    @Test
    void presetFileTypeReadsAndWritesAnEntryById() {
        final LocationNode factory = new LocationNode();
        final LocationNode user = new LocationNode();
        // The entry is built from two strings, an extension array, a flag and two locations; the
        // list checks below depend on the order of those locations.
        final MetadataEntry entry = MetadataEntry.create("fxp", "FXP preset", new String[] { "fxp" }, true, List.of(factory, user));
        final ApplicationPresetFileType type = ApplicationPresetFileType.INSTANCE;
        assertEquals("fxp", type.getString((CoreDataObject) entry, 10192));
        // Id 10193 writes the entry's name, as the getName check shows.
        type.setString((CoreDataObject) entry, 10193, "FXB bank");
        assertEquals("FXB bank", entry.getName());
        assertArrayEquals(new String[] { "fxp" }, type.getStringArray((CoreDataObject) entry, 10194));
        assertTrue(type.getBoolean((CoreDataObject) entry, 10200));
        assertEquals(2, type.getListSize(entry, 10575));
        // Index 1 is the second location, user, so the item lookup and indexOfListItem agree with
        // each other.
        assertSame(user, type.getListItem(entry, 10575, 1));
        assertEquals(1, type.indexOfListItem(entry, 10575, user));
        // The two failures differ: 4711 is rejected with IllegalArgumentException, but id 0 fails
        // an assertion.
        assertThrows(IllegalArgumentException.class, () -> type.getString((CoreDataObject) entry, 4711));
        assertThrows(AssertionError.class, () -> type.getString((CoreDataObject) entry, 0));
    }

    @Test
    void pluginIdSetReadsItsTextsAndDeviceIds() {
        final PluginIdSetData data = new PluginIdSetData();
        final PluginIdEntry first = new PluginIdEntry();
        final PluginIdEntry second = new PluginIdEntry();
        final PluginIdSet type = PluginIdSet.INSTANCE;
        type.setString(data, 10220, "Acme");
        type.setString(data, 10221, "Crusher");
        // Id 10237 holds the entry list; getCountField, getItemAt and indexOfItem all read that
        // same list.
        type.setList(data, 10237, List.of(first, second));
        assertEquals("Acme", data.getVendor());
        assertEquals("Crusher", type.getString(data, 10221));
        assertEquals(2, type.getCountField(data, 10237));
        assertSame(second, type.getItemAt(data, 10237, 1));
        assertEquals(0, type.indexOfItem(data, 10237, first));
        // A negative index fails an assertion rather than throwing an index exception.
        assertThrows(AssertionError.class, () -> type.getItemAt(data, 10237, -1));
    }

    @Test
    void vst3MetadataReadsAndWritesItsFields() {
        final Vst3PluginData data = new Vst3PluginData();
        // Id 994 sets the device id, as getDeviceId shows, and id 3160 sets a second string that
        // is read back through the type.
        Vst3PluginMetadata.INSTANCE.setString(data, 994, "ABCD1234");
        Vst3PluginMetadata.INSTANCE.setString(data, 3160, "1.2");
        assertEquals("ABCD1234", data.getDeviceId());
        assertEquals("1.2", Vst3PluginMetadata.INSTANCE.getString(data, 3160));
        assertThrows(AssertionError.class, () -> Vst3PluginMetadata.INSTANCE.getString(data, 0));
    }

    @Test
    void doubleValueReadsItsBaseStateThenHoldsTheValue() throws IOException {
        // Eight bytes holding 0.25 serve as the stored base state. The value the result holds
        // afterwards is the 0.5 passed to create, not the stored 0.25.
        final byte[] stored = ByteBuffer.allocate(8).putDouble(0.25).array();
        assertEquals(0.5, DoubleValueMetadata.create(new DataReader(new ByteArrayInputStream(stored)), 0.5).getValue());
        // Three bytes are too few for a double, so reading the base state fails with IOException.
        assertThrows(IOException.class,
            () -> DoubleValueMetadata.create(new DataReader(new ByteArrayInputStream(new byte[3])), 0.5));
    }
}
