/*
 * Tests AuxiliaryDeviceContents in three ways: its accessors read and write one record by numeric
 * property id, the record survives a write and read through FloatFileFormat once the application
 * has started, and its plain and override setters differ in how they use CoreNode recording and
 * listeners. Each test builds its own AuxiliaryDeviceContentsData. Recording runs only between
 * beginRecording and endRecording, and endRecording hands back the changes caught in that span.
 */
package com.drarovan.flt.document.core.master.device;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.ArrayList;
import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.drarovan.flt.app.FloatApplication;
import com.drarovan.flt.file.format.FloatFileFormat;

import com.drarovan.ramona.core.CoreNode;

import unnamed.ColorOptionType;
import unnamed.EditablePanelData;

class AuxiliaryDeviceContentsTest {

    private final AuxiliaryDeviceContents type = AuxiliaryDeviceContents.INSTANCE;

    @Test
    void readsAndWritesTheRecordById() {
        final AuxiliaryDeviceContentsData data = new AuxiliaryDeviceContentsData();
        final UUID uuid = UUID.randomUUID();
        type.setUuid(data, 6369, uuid);
        // The same id reads back the value set under it, so getter and setter must agree on each
        // id.
        assertEquals(uuid, type.getUuid(data, 6369));
        final String[] texts = { "Aux 1", "Return bus", "Ann", "loud", "bus fx", "Mixing" };
        for (int i = 0; i < texts.length; i++) {
            // Ids 6370 to 6375 take the six strings in order; 6370 lands in the device name and
            // 6375 in the last one.
            type.setString(data, 6370 + i, texts[i]);
        }
        assertEquals("Aux 1", data.getDeviceName());
        assertEquals("Mixing", type.getString(data, 6375));
        type.setBoolean(data, 6376, false);
        assertFalse(data.getHasBeenModified());
        type.setOption(data, 9796, ColorOptionType.INSTANCE.getValueAt(2));
        assertSame(ColorOptionType.INSTANCE.getValueAt(2), type.getOption(data, 9796));
        // Id 0 has no string property here, so the call fails with AssertionError instead of
        // returning a value.
        assertThrows(AssertionError.class, () -> type.getString(data, 0));
    }

    @Test
    void aDeviceFileOfContentsIsWrittenAndReadBackAfterTheStart(@TempDir final File dir) throws Exception {
        // start registers the plugins; without registered types, reading fails with
        // UnknownClassNameException, as FloatFileFormatTest shows.
        FloatApplication.start();
        final AuxiliaryDeviceContentsData data = new AuxiliaryDeviceContentsData();
        data.setDeviceUuid(UUID.randomUUID());
        data.setDeviceName("Aux 1");
        data.setHasBeenModified(false);
        data.setAccentColor(ColorOptionType.INSTANCE.getValueAt(2));
        final File file = new File(dir, "aux.device");
        FloatFileFormat.getInstance().write(file, data, Map.of());
        final AuxiliaryDeviceContentsData read = (AuxiliaryDeviceContentsData) FloatFileFormat.getInstance().read(file).getRootObject();
        // Comparing two lists checks all four fields in one assertion and names every mismatch.
        assertEquals(List.of(data.getDeviceUuid(), "Aux 1", false, ColorOptionType.INSTANCE.getValueAt(2)),
            List.of(read.getDeviceUuid(), read.getDeviceName(), read.getHasBeenModified(), read.getAccentColor()));
    }

    @Test
    void setterRecordsForUndoAndOverrideDoesNot() {
        final AuxiliaryDeviceContentsData data = new AuxiliaryDeviceContentsData();
        final List events = new ArrayList();
        type.addStringListener(data, 6370, (ref, newValue, oldValue) -> events.add(newValue));
        CoreNode.beginRecording();
        type.setString(data, 6370, "Aux 1");
        type.setStringOverride(data, 6370, "Aux 2");
        // Of the two calls, only setString is recorded; setStringOverride changes the value
        // without adding to the recording.
        final List changes = CoreNode.endRecording();
        assertEquals(1, changes.size());
        assertEquals("", ((Object[]) changes.get(0))[2]);
        // Both calls still notify the listener with the new value, so overriding skips recording
        // but not listeners.
        assertEquals(List.of("Aux 1", "Aux 2"), events);
    }

    @Test
    void childOverrideSetsThePanelsWithoutRecordingAndAssignTakesTheContents() {
        final AuxiliaryDeviceContentsData data = new AuxiliaryDeviceContentsData();
        final EditablePanelData primary = new EditablePanelData();
        final EditablePanelData secondary = new EditablePanelData();
        CoreNode.beginRecording();
        type.setChildOverride(data, 6834, primary);
        type.setChildOverride(data, 9820, secondary);
        // Neither child override is recorded.
        assertEquals(0, CoreNode.endRecording().size());
        assertSame(primary, type.getChild(data, 6834));
        assertSame(secondary, type.getChild(data, 9820));
        // Setting a child makes the data object its owner.
        assertSame(data, primary.getOwner());

        final ContentsNode contents = new ContentsNode();
        type.assignChild(data, 6194, contents);
        assertSame(contents, type.getChild(data, 6194));
        // Id 181 was never assigned, so getChild returns null.
        assertNull(type.getChild(data, 181));
    }
}
