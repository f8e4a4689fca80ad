/*
 * Exercises three document type descriptors that reach an object's properties in two ways: through
 * typed parameter accessors and through generic getters keyed by a numeric property id. Each test
 * writes values through the accessors and checks that listeners or observers registered for an id
 * fire for that property only. It then checks that a generic getter called with id 0 fails an
 * assertion.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class DocumentTypesTest {

    @Test
    void controlSurfaceDataByPropertyId() {
        final ControlSurfaceData type = ControlSurfaceData.INSTANCE;
        final ControlSurfaceObject control = new ControlSurfaceObject();
        final List labels = new ArrayList();
        // The listener is registered for id 2804 only, and the later check expects just "Volume",
        // so the key and index writes must not reach it.
        type.addListener(control, 2804, (ref, newValue, oldValue) -> labels.add(newValue));
        type.getKeyParameter().setValue(control, "k1");
        type.getLabelParameter().setValue(control, "Volume");
        type.getIndexInGroupParameter().setValue(control, 3);
        assertEquals(List.of("k1", "Volume", 3), List.of(type.getKeyParameter().getValue(control),
            type.getLabelParameter().getValue(control), type.getIndexInGroupParameter().getValue(control)));
        assertEquals(List.of("Volume"), labels);
        // An unknown id is expected to trip an assertion, which only happens when the JVM runs
        // with assertions enabled.
        assertThrows(AssertionError.class, () -> type.getString(control, 0));
    }

    @Test
    void automationClipboardByPropertyId() {
        final AutomationClipboardDocument type = AutomationClipboardDocument.INSTANCE;
        final AutomationClipboardState state = type.newState();
        type.getDurationProperty().setValue(state, 2.5);
        final List added = new ArrayList();
        type.addObserver(state, 3715, new PropertyObserver() {
            @Override
            public void itemsAdded(final Object list, final int index, final int count) {
                added.add(index);
            }

            @Override
            public void itemsRemoved(final Object list, final int index, final int count) {
            }
        });
        final AutomationLaneState lane = new AutomationLaneState();
        // Inserting at index 0 under id 3715 puts the lane in the lanes list and notifies the
        // observer with that index, as the checks on lanes and added show.
        type.addLane(state, 3715, lane, 0);
        assertEquals(2.5, type.getDurationProperty().getValue(state));
        assertEquals(List.of(lane), type.getLanesProperty().getValue(state));
        assertEquals(List.of(0), added);
        assertThrows(AssertionError.class, () -> type.getDouble(state, 0));
    }

    @Test
    void routingBusConfigurationsByPropertyId() {
        final MachineHardwareRouting type = MachineHardwareRouting.INSTANCE;
        final RoutingObject routing = type.createObject();
        final BusConfiguration bus = new BusConfiguration();
        type.addElement(routing, 4520, bus);
        assertEquals(List.of(bus), type.getBusConfigurations().getValue(routing));
        // After a single add, reading id 4520 as an int gives 1, and indexOfChild finds the bus at
        // position 0.
        assertEquals(List.of(1, 0), List.of(type.getIntValue(routing, 4520), type.indexOfChild(routing, 4520, bus)));
        // Adding the bus also makes the routing object its owner.
        assertEquals(routing, bus.getOwner());
        assertThrows(AssertionError.class, () -> type.getListValue(routing, 0));
    }
}
