/*
 * Tests MIDI preferences: a clock sync setting that pushes its source and port to the engine of
 * the current session, a device list that applies batches of port changes, and a port mapping that
 * sets, replaces, finds and unmaps ports. Two small subclasses give the list and the mapping the
 * container type, context, group names and port names they need. The session is set on the shared
 * cursor styles instance, so endSession clears it after each test to keep it from reaching the
 * next.
 */
package com.drarovan.flt.prefs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.drarovan.flt.app.CursorStyles;

import unnamed.PortInfo;
import unnamed.SessionContext;
import unnamed.SyncController;

class MidiPreferencesTest {

    /**
     * The MIDI device list as a program's list is: a port list container of the container type.
     */
    static final class DeviceList extends AbstractScriptList {

        @Override
        public AbstractScriptList getSelf() {
            return this;
        }

        @Override
        public ContainerTypeInfo getTypeInfo() {
            return ContainerTypeInfo.INSTANCE;
        }
    }

    /**
     * A mapping of 256 ports in each direction, whose ports are named by position.
     */
    static final class Mapping extends MidiMappingBase {

        Mapping() {
            // Uses the same group names that getInputGroup and getOutputGroup return.
            initNames("in", "out");
        }

        @Override
        public ContextNode getContext() {
            return ContextNode.INSTANCE;
        }

        @Override
        public String getInputGroup() {
            return "in";
        }

        @Override
        public String getOutputGroup() {
            return "out";
        }

        @Override
        public String getInputName(final int position) {
            return "In " + position;
        }

        @Override
        public String getOutputName(final int position) {
            return "Out " + position;
        }

        @Override
        public MidiMappingBase duplicate() {
            // Returns the same object rather than a copy.
            return this;
        }

        @Override
        protected void attachChild(final PrefsElement element) {
        }
    }

    @AfterEach
    void endSession() {
        CursorStyles.getInstance().setSession(null);
    }

    @Test
    void clockSyncSettingPushesItsModeAndPortToTheEngine() {
        // The host holds the port that the setting will target.
        final Duplicable host = new Duplicable();
        final NamedPort port = NamedPort.create(new PortInfo("Clock In", 3));
        host.addTrack(port);
        final ClockSyncSetting setting = ClockSyncSetting.create();
        setting.setOwner(null, host);
        final SessionContext session = new SessionContext();
        CursorStyles.getInstance().setSession(session);
        // The controller comes from the session's engine, so the checks read what the setting
        // pushed.
        final SyncController sync = session.getEngine().getSyncController();

        setting.setTarget(port);
        // With a target already set, setting the mode makes the source midi_clock and passes the
        // port's name and index 3.
        setting.setMode(SyncMode.MIDI_CLOCK_BEAT);
        assertEquals("midi_clock", sync.getSource());
        assertEquals("Clock In", sync.getClockOutput().getPortName());
        assertEquals(3, sync.getClockOutput().getPortIndex());

        // Once inactive, the source falls back to none.
        setting.setActive(false);
        assertEquals("none", sync.getSource());

        // Without a session the setting's changes reach no engine.
        CursorStyles.getInstance().setSession(null);
        setting.setActive(true);
        assertEquals("none", sync.getSource());
    }

    @Test
    void portListFollowsEachBatchOfDevices() {
        final DeviceList list = new DeviceList();
        list.beginUpdate();
        list.addAddition("Synth", "Keys B");
        list.addAddition("Synth", "Keys A");
        list.addRemoval("Synth", "Out");
        list.addAddition("Drums", "Pads");
        // All changes of the batch take effect at applyChanges. Devices come out sorted by name,
        // Drums before Synth, and ports sorted too, Keys A before Keys B.
        list.applyChanges();

        assertEquals(2, list.getItemCount());
        assertEquals("Drums", list.getItem(0).getName());
        final SortedPortList synth = list.getItem(1);
        assertEquals("Synth", synth.getName());
        assertEquals(List.of("Keys A", "Keys B"), values(synth.getInputs()));
        assertEquals(List.of("Out"), values(synth.getOutputs()));

        // A new batch replaces the list, so Synth, which is missing from it, is dropped.
        list.beginUpdate();
        list.addAddition("Drums", "Pads");
        list.applyChanges();
        assertEquals(1, list.getItemCount());
        assertNull(list.findItem("Synth"));
    }

    @Test
    void mappingSetsReplacesFindsAndUnmapsPorts() {
        final Mapping mapping = new Mapping();
        final PortAssignment first = mapping.setMapping(3, "out", "A");
        // Setting the same port, group and name again returns the existing assignment.
        assertSame(first, mapping.setMapping(3, "out", "A"));
        // A new name for port 3 replaces the old one, so the mapping still holds one item.
        mapping.setMapping(3, "out", "B");
        assertEquals("B", mapping.findOutput(3).getPortName());
        assertEquals(1, mapping.getItemCount());

        // A new assignment is not connected until its state is set to a connection to a physical
        // port.
        assertFalse(mapping.isConnectedOutput(3));
        mapping.findOutput(3).setConnectionState(ConnectionState.CONNECTED_TO_PHYSICAL_PORT);
        assertTrue(mapping.isConnectedOutput(3));

        mapping.unmapPort(3);
        assertNull(mapping.findOutput(3));

        // A layout's port indices run to 255: port 200 is mapped as 200.
        mapping.syncInputs(new PortLayout(new byte[] { 7, (byte) 200 }), 0);
        // Port 200 sits at layout position 1, so its output gets the name "Out 1", and no input is
        // created for it.
        assertEquals("Out 1", mapping.findOutput(200).getPortName());
        assertNull(mapping.findInput(200));
    }

    /**
     * Reads each port's text value, in list order.
     */
    private static List values(final List ports) {
        final List values = new ArrayList();
        for (final Object port : ports) {
            values.add(((TextParameter) port).getValue());
        }
        return values;
    }
}
