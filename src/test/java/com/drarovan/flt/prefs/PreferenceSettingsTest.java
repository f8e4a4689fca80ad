/*
 * Covers the preference setting types: enum choice lists and their bindings, path and file
 * settings, and properties read and written by numeric id on editing, window and registered
 * preference types. It also covers undo of a window change, a formatter for indexed values and a
 * bus filter. Two tests register the preferences or start the application first, then look
 * properties up by id through the types.
 */
package com.drarovan.flt.prefs;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.drarovan.flt.app.FloatApplication;
import com.drarovan.ramona.core.CoreNode;

import unnamed.ContextSource;
import unnamed.DriverDefinition;
import unnamed.EditSession;
import unnamed.FunctionProperty;
import unnamed.IntSetting;
import unnamed.MemberDefinition;
import unnamed.OptionEntry;
import unnamed.Ping;
import unnamed.PluginRepository;
import unnamed.ValueParseException;

class PreferenceSettingsTest {

    @Test
    void choiceListsGiveTheirValuesInOrderAndBindEachOnce() {
        // Profiles come back in declaration order, and each level's value equals its ordinal.
        assertArrayEquals(QualityLevel.values(), OpusExportProfile.INSTANCE.getProfiles());
        for (final QualityLevel level : QualityLevel.values()) {
            assertEquals(level.ordinal(), level.getValue());
            // Each binding points back to the level it belongs to; binding a level a second time
            // fails with an AssertionError.
            assertSame(level, level.getBinding().getValue());
        }
        // Sample rate values are 0, 44100 and 48000 in declaration order.
        assertArrayEquals(new int[] { 0, 44100, 48000 }, List.of(ExportSampleRate.values()).stream().mapToInt(ExportSampleRate::getValue)
            .toArray());
        for (final ExportSampleRate rate : ExportSampleRate.values()) {
            assertSame(rate, rate.getBinding().getValue());
        }
        assertSame(PlaybackMode.STRETCH, EditingPreferences.INSTANCE.getDefaultAudioPlaybackModePref().getDefaultValue());
        assertThrows(AssertionError.class, () -> QualityLevel.LOW.setProfile(new OptionEntry(QualityLevel.LOW)));
    }

    @Test
    void pathDefaultsStartAtHomeAndKeepOneFlagSet() {
        final DefaultPathPreferences prefs = DefaultPathPreferences.create();
        // The label starts at the user's home directory as the JVM reports it.
        assertEquals(System.getProperty("user.home"), prefs.getLabel());
        // Visible cannot be cleared while looping is off, and looping cannot be cleared while
        // visible is off, so at least one of the two stays set.
        prefs.setVisible(false);
        assertTrue(prefs.isVisible());
        prefs.setLooping(true);
        prefs.setVisible(false);
        assertFalse(prefs.isVisible());
        prefs.setLooping(false);
        assertTrue(prefs.isLooping());
        assertThrows(AssertionError.class, () -> prefs.setFormat(null));
    }

    @Test
    void pathAndFileSettings(@TempDir final Path dir) throws IOException {
        final PathSetting path = PathSetting.create("/a/b/../c");
        // create normalises the path, so the b/.. pair drops out.
        assertEquals("/a/c", path.getPath());
        assertThrows(AssertionError.class, () -> path.setValue(null));

        // Only the file under the new root exists on disk.
        final File moved = new File(dir.toFile(), "new/kit/a.wav");
        Files.createDirectories(moved.getParentFile().toPath());
        Files.createFile(moved.toPath());
        final FileSetting file = FileSetting.create();
        file.setName(new File(dir.toFile(), "old/kit/a.wav").getPath());
        // The name under old is rewritten to the same relative place under new, here old/kit/a.wav
        // to the absolute path of new/kit/a.wav.
        file.importFile(new File(dir.toFile(), "old"), new File(dir.toFile(), "new"));
        assertEquals(moved.getAbsolutePath(), file.getName());
        // An id that does not parse is reported and the plain path is used.
        file.setLabel("zz");
        assertEquals(moved.getAbsoluteFile(), file.resolveFile());
    }

    @Test
    void editingPreferencesByPropertyId() {
        final EditingPreferenceValues values = new EditingPreferenceValues();
        final List<Object> told = new ArrayList<>();
        values.addLockedListener((property, newValue, oldValue) -> told.add(newValue));
        // Setting the same true twice tells the listener once.
        EditingPreferences.INSTANCE.getAutoArmAudioTrackPref().setValue(values, true);
        EditingPreferences.INSTANCE.getAutoArmAudioTrackPref().setValue(values, true);
        assertEquals(List.of(true), told);
        assertEquals(true, EditingPreferences.INSTANCE.getAutoArmAudioTrackPref().getValue(values));
        // The default track volume is stored in the record's attenuation, so -5 reads back both
        // ways.
        EditingPreferences.INSTANCE.getDefaultTrackVolumePref().setValue(values, -5);
        assertEquals(-5, values.getAttenuation());
        assertEquals(-5, EditingPreferences.INSTANCE.getDefaultTrackVolumePref().getValue(values));
        // Id 0 is not a boolean property of this type, so loading it fails with an AssertionError.
        assertThrows(AssertionError.class, () -> EditingPreferences.INSTANCE.loadBoolean(values, 0));
    }

    @Test
    void windowPositionAndSizeByPropertyId() {
        final FloatWindowState window = new FloatWindowState();
        final List<Object> told = new ArrayList<>();
        // The listener stored under id 3404 hears only one of the writes below: the first X write
        // of 100, and not the Y, width or height writes or the repeated 100.
        FloatWindowPrefs.INSTANCE.storeObjectOnBase(window, 3404, (property, newValue, oldValue) -> told.add(newValue));
        final FloatWindowPrefs prefs = FloatWindowPrefs.INSTANCE;
        final List<IntSetting> settings = List.of(prefs.getXPref(), prefs.getYPref(), prefs.getWidthPref(), prefs.getHeightPref());
        for (int i = 0; i < settings.size(); i++) {
            settings.get(i).setValue(window, 100 + i);
        }
        prefs.getXPref().setValue(window, 100);
        for (int i = 0; i < settings.size(); i++) {
            assertEquals(100 + i, settings.get(i).getValue(window));
        }
        assertEquals(List.of(100), told);
        // An unknown id fails with an AssertionError on readIntOnBase and with
        // IllegalArgumentException on getInt.
        assertThrows(AssertionError.class, () -> prefs.readIntOnBase(window, 0));
        assertThrows(IllegalArgumentException.class, () -> prefs.getInt(window, 99));
    }

    @Test
    void typesThatCollectIntoTheModulesListFindTheirOwnPropertiesById() {
        // Registration against a new repository is enough for each type below to find its own
        // parameter by id.
        FloatPreferences.registerPreferences(new PluginRepository());
        assertSame(AudioSampleRatePref.INSTANCE.getSampleRateParam(), AudioSampleRatePref.INSTANCE.findMemberById(3427));
        assertSame(RecentlyUsedDocumentPref.INSTANCE.getDocumentPathParam(), RecentlyUsedDocumentPref.INSTANCE.findMemberById(3478));
        assertSame(ExplicitLibraryRemovalSetting.INSTANCE.getPathParam(), ExplicitLibraryRemovalSetting.INSTANCE.findMemberById(6456));
    }

    @Test
    void everyPropertyOfARegisteredTypeWithARecordReadsAndWritesByIdThroughItsDescriptor() {
        int read = 0;
        // Starting the application gives the preferences plugin, whose types are walked one by
        // one.
        for (final Object type : FloatApplication.start().getPlugin("float_preferences").getTypes()) {
            final CoreNode record = recordOf((ContextSource) type);
            // Types with no record class get null from recordOf and add no reads; function
            // properties are skipped.
            for (final Object property : record == null ? List.of() : ((ContextSource) type).getProperties()) {
                if (!(property instanceof FunctionProperty)) {
                    ((MemberDefinition) property).getValue(record);
                    read++;
                }
            }
        }
        // Inherited properties only where the record holds them.
        assertEquals(127, read);

        // Each row holds a type, a property id and a value; the value is written to a fresh record
        // and must read back equal.
        final Object[][] writes = { { FileBrowserLocationPref.INSTANCE, 3501, "/music" },
            { MidiOutputDeviceSettings.INSTANCE, 6982, "Out" }, { ControlSurfaceSettings.INSTANCE, 7060, new DriverDefinition() {
            } }, { ControlSurfaceSignalSetting.INSTANCE, 5094, new Ping("surface") }, { ParentContext.INSTANCE, 22025, true },
            { WasapiAudioHostApi.INSTANCE, 4859, true } };
        for (final Object[] write : writes) {
            final CoreNode record = ((ContextSource) write[0]).newInstance();
            final MemberDefinition property = ((ContextSource) write[0]).findMemberById((Integer) write[1]);
            property.setValue(record, write[2]);
            assertEquals(write[2], property.getValue(record));
        }
        // A record typed as a node reaches the control surface type's own accessors too.
        final CoreNode slot = ControlSurfaceSettings.INSTANCE.newInstance();
        ControlSurfaceSettings.INSTANCE.setString(slot, 3434, "Surface");
        assertEquals("Surface", ControlSurfaceSettings.INSTANCE.getString(slot, 3434));
        // A new control surface record reads true for id 5143 and null for the string array 3438
        // before anything is written to them.
        assertTrue(ControlSurfaceSettings.INSTANCE.getBoolean(slot, 5143));
        assertNull(ControlSurfaceSettings.INSTANCE.getStringArray(slot, 3438));
    }

    /**
     * Turns the AssertionError that newInstance raises for a type with no record class into null,
     * so the walk skips that type.
     */
    private static CoreNode recordOf(final ContextSource type) {
        try {
            return type.newInstance();
        } catch (final AssertionError noRecordClass) {
            return null;
        }
    }

    @Test
    void undoOfAWindowPreferenceChangePutsBackTheOldValue() {
        final FloatWindowState window = new FloatWindowState();
        window.setMinimum(140);
        final EditSession session = EditSession.newDocument();
        // The change runs inside an undoable step, so one undo restores the 140 set outside it.
        session.runUndoable("move window", () -> window.setMinimum(500));
        session.undo();
        assertEquals(140, window.getMinimum());
    }

    @Test
    void indexedValuesShowTheListedValueAndParseToTheNearestIndex() throws ValueParseException {
        final SecondaryItem source = new SecondaryItem() {
            @Override
            protected void attachChild(final PrefsElement element) {
            }

            @Override
            public AbstractKeyValue createParameter() {
                return null;
            }

            @Override
            public String getUnitKey() {
                return "samples";
            }
        };
        // The supplier gives the listed values by index, and the source gives the unit key.
        final IndexedValueFormatter formatter = new IndexedValueFormatter(null, source, () -> List.of(100, 200, 400));
        // 1.7 shows the entry at index 1, 200, with two decimals and the unit.
        assertEquals("200.00 samples", formatter.format(1.7));
        // 300 lies midway between 200 and 400 and parses to index 1; text with no number throws
        // ValueParseException.
        assertEquals(1, formatter.parse("300 samples", 0));
        assertThrows(ValueParseException.class, () -> formatter.parse("abc", 0));
    }

    @Test
    void onlySpeakerAndHeadphoneBusesPass() {
        final SpeakerOrHeadphoneFilter filter = new SpeakerOrHeadphoneFilter(null);
        final AudioBusData bus = new AudioBusData();
        // A new bus is rejected; once its role is set to headphones it passes.
        assertFalse(filter.accepts(bus));
        AudioBusDescriptor.INSTANCE.getBusRoleProp().setValue(bus, BusRoleValue.HEADPHONES);
        assertTrue(filter.accepts(bus));
        // A value that is not a bus throws ClassCastException instead of being rejected.
        assertThrows(ClassCastException.class, () -> filter.accepts("bus"));
    }
}
