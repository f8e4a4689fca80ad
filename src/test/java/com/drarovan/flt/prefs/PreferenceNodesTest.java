/*
 * Checks node-level behaviour of preference objects: change recording and listener calls for
 * boolean, text, UUID and clamped numeric properties, listener removal on dispose, an owning list
 * that reports inserts and removals, strong and weak child references, and a case-insensitive name
 * comparator. A shared log collects hook and listener calls in the order they happen, and several
 * tests compare it whole.
 */
package com.drarovan.flt.prefs;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.Consumer;

import org.junit.jupiter.api.Test;

import com.drarovan.ramona.core.CoreNode;
import com.drarovan.ramona.core.PropertyRef;

import unnamed.ItemListListener;
import unnamed.ValueListener2;

class PreferenceNodesTest {

    /**
     * Filled by hooks and listeners during a test; JUnit makes a new instance of the class for
     * each test, so the log starts empty.
     */
    private final List<String> log = new ArrayList<>();

    /**
     * Makes the change twice: the first records the old value (for undo) and tells the listener
     * (reference, new, old) once; the second, with the same value, does nothing.
     */
    private void assertOneChange(final CoreNode node, final Object descriptor, final Consumer<ValueListener2> listen,
            final Runnable change, final Object newValue, final Object oldValue) {
        // Each listener call is kept as reference, new value and old value for the final
        // comparison.
        final List<Object[]> calls = new ArrayList<>();
        listen.accept((ref, n, o) -> {
            log.add("listener");
            calls.add(new Object[] { ref, n, o });
        });
        // Recording brackets both runs, so a second record would show that setting the same value
        // again was not a no-op.
        CoreNode.beginRecording();
        change.run();
        change.run();
        final List changes = CoreNode.endRecording();
        assertEquals(1, changes.size());
        final Object[] recorded = (Object[]) changes.get(0);
        // Old values are compared as text, so the short 5000 passed for the attack matches
        // whatever boxed number type the record holds for it.
        assertArrayEquals(new Object[] { descriptor, node, String.valueOf(oldValue) }, new Object[] { recorded[0], recorded[1],
            String.valueOf(recorded[2]) });
        assertEquals(1, calls.size());
        // The reference is built fresh here, so the one the listener got must equal a reference
        // made from the same node and descriptor.
        assertArrayEquals(new Object[] { new PropertyRef(node, descriptor), newValue, oldValue }, calls.get(0));
    }

    @Test
    void booleanPropertyRunsTheHookBeforeTheListeners() {
        final BoolPreference pref = new BoolPreference() {
            @Override
            protected void onValueChanged(final boolean oldValue) {
                // value already holds the new setting here, so the hook logs old true and current
                // false before any listener runs.
                log.add("hook " + oldValue + " " + value);
            }
        };
        assertOneChange(pref, BooleanPrefType.INSTANCE.getValueDescriptor(), pref::addValueListener, () -> pref.setValue(false),
            false, true);
        assertEquals(List.of("hook true false", "listener"), log);
    }

    @Test
    void textAndUuidProperties() {
        final StringSettingCopy text = new StringSettingCopy();
        // A fresh text setting starts empty, so the old value told is the empty string.
        assertOneChange(text, StringSettingType.INSTANCE.getValueField(), text::addListener, () -> text.setValue("a"), "a", "");
        final UUID first = UUID.randomUUID();
        final UUID second = UUID.randomUUID();
        // create takes the starting UUID, which becomes the old value when the second one is set.
        final UuidEntity entity = UuidEntity.create(first);
        assertSame(first, entity.getUuid());
        assertOneChange(entity, UuidSettingValueTypes.INSTANCE.getUuidDescriptor(), entity::addUuidListener,
            () -> entity.setUuid(second), second, first);
    }

    @Test
    void attackAndReleaseAreClampedAndANullNameFails() {
        final ParameterSnapshot snapshot = new ParameterSnapshot();
        // Attack starts at 5000, and 20 is below the floor, so both the stored and the told value
        // are the minimum 500.
        assertOneChange(snapshot, ParameterKind.INSTANCE.getAttackField(), snapshot::addAttackListener, () -> snapshot.setAttack(20),
            500, (short) 5000);
        assertEquals(500, snapshot.getAttack());
        // 20000 is above the ceiling and is cut to 10000; release is likewise held between 1000
        // and 100000.
        snapshot.setAttack(20000);
        assertEquals(10000, snapshot.getAttack());
        snapshot.setRelease(250000);
        assertEquals(100000, snapshot.getRelease());
        snapshot.setRelease(5);
        assertEquals(1000, snapshot.getRelease());
        // A null name fails with an AssertionError.
        assertThrows(AssertionError.class, () -> snapshot.setName(null));
    }

    @Test
    void disposeRemovesTheListenersOnce() {
        final BoolPreference pref = new BoolPreference();
        pref.addValueListener((ref, n, o) -> log.add("listener"));
        // After dispose the listener no longer hears the change to false, and a second dispose
        // fails.
        pref.dispose();
        pref.setValue(false);
        assertEquals(List.of(), log);
        assertThrows(AssertionError.class, pref::dispose);
    }

    @Test
    void ownedListTellsInsertsRemovalsAndOneClear() {
        final PreferenceGroup group = PreferenceGroup.create("device");
        group.addListener(new ItemListListener() {
            @Override
            public void itemsAdded(final Object list, final int index, final int count) {
                log.add("added " + index + " " + count);
            }

            @Override
            public void itemsRemoved(final Object list, final int index, final int count) {
                log.add("removed " + index + " " + count);
            }
        });
        final BoolParam a = BoolParam.create("device", "a", true);
        final BoolParam b = BoolParam.create("device", "b", true);
        // Both inserts go to the front, so each reports index 0 and b ends up before a.
        group.insert(a, 0);
        group.insert(b, 0);
        assertSame(group, a.getParent());
        // b sits at index 0 when removed; add then appends it after a, at index 1.
        group.remove(b, true);
        assertNull(b.getParent());
        group.add(b);
        // Clearing two items is reported as one removal of count 2 from index 0, and it drops the
        // parent of each.
        group.clear();
        assertEquals(List.of("added 0 1", "added 0 1", "removed 0 1", "added 1 1", "removed 0 2"), log);
        assertEquals(0, group.getCount());
        assertNull(a.getParent());
        // A null item is refused with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> group.insertItem(null, 0));
    }

    @Test
    void strongReferenceAdoptsAndReleasesAfterTheListenersAndWeakDoesNeither() {
        final NodeCopy node = new NodeCopy();
        final CopyHolder first = new CopyHolder() {
        };
        final CopyHolder second = new CopyHolder() {
        };
        node.setSingleChild(first);
        // The observer reads both owners while it runs, which shows the new child is adopted
        // before the listeners are told and the old one is released only after.
        node.addSingleChildObserver((ref, n, o) -> log.add("new owned " + (second.getOwner() == node) + ", old owned "
            + (first.getOwner() == node)));
        node.setSingleChild(second);
        assertEquals(List.of("new owned true, old owned true"), log);
        assertSame(node, second.getOwner());
        assertNull(first.getOwner());

        final SecondaryItem item = new SecondaryItem() {
            @Override
            protected void attachChild(final PrefsElement element) {
            }
        };
        // A secondary child is kept but not adopted: its owner stays null, with the attach hook
        // overridden to do nothing.
        node.setSecondaryChild(item);
        assertSame(item, node.getSecondaryChild());
        assertNull(item.getOwner());
    }

    @Test
    void portListsSortByNameIgnoringCase() {
        final List<SortedPortList> lists = new ArrayList<>(List.of(SortedPortList.create("b"), SortedPortList.create("A"),
            SortedPortList.create("c")));
        // The comparator orders by name ignoring case, so A comes before b and c.
        lists.sort(new NameComparator());
        assertEquals(List.of("A", "b", "c"), lists.stream().map(SortedPortList::getName).toList());
        // A plain string is not a port list, and comparing one throws ClassCastException.
        assertThrows(ClassCastException.class, () -> new NameComparator().compare("a", lists.get(0)));
    }
}
