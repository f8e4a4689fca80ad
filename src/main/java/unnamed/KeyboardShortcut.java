package unnamed;

import java.util.ArrayList;
import java.util.List;

import com.drarovan.ramona.core.CoreNode;
import com.drarovan.ramona.core.ObjectCopier;
import com.drarovan.windowing_system.WindowingSystem;

/**
 * The keyboard shortcuts of one action, with the one its menu item shows.
 */
public class KeyboardShortcut extends ShortcutItem {

    ShortcutEntry primaryShortcut;

    /**
     * The contexts the lookup tables have bound the shortcuts in.
     */
    private final List contexts = new ArrayList();

    KeyboardShortcut() {
    }

    public static KeyboardShortcut create(final IndexedActionBase action) {
        assert DebugAssert.check(action != null);
        final KeyboardShortcut shortcut = new KeyboardShortcut();
        shortcut.setAction(action);
        return shortcut;
    }

    @Override
    public ContextRef getContextRef() {
        return KeyboardShortcutMapping.INSTANCE;
    }

    public KeyboardShortcut copy() {
        return (KeyboardShortcut) new ObjectCopier().copy(this);
    }

    /**
     * Adds the shortcut, or updates the entry that has its key and modifiers: an exclusive one acts
     * only on the platform of the current windowing system.
     */
    public void update(final boolean primary, final KeyModifiers modifiers, final KeyType key, final boolean exclusive,
            final Condition... conditions) {
        final ConditionType exclusiveTo = exclusive ? ConditionType.forWindowSystem(WindowingSystem.getInstance()) : null;
        for (final Object item : getShortcutEntries()) {
            final ShortcutEntry entry = (ShortcutEntry) item;
            if (entry.isFor(primary, modifiers, key)) {
                entry.exclusiveTo = exclusiveTo;
                entry.conditions = conditions;
                return;
            }
        }
        addEntry(new ShortcutEntry(primary, modifiers, key, exclusiveTo, conditions));
    }

    /**
     * Records the contexts a lookup table bound this action's shortcuts in.
     */
    public void register(final List contexts) {
        for (final Object context : contexts) {
            if (!this.contexts.contains(context)) {
                this.contexts.add(context);
            }
        }
    }

    public CoreNode getPrimaryShortcutNode() {
        return primaryShortcut;
    }

    public void setPrimaryShortcut(final ShortcutEntry entry) {
        final ShortcutEntry old = primaryShortcut;
        if (old != entry) {
            recordOldValue(KeyboardShortcutMapping.INSTANCE.getPrimaryMenuShortcut(), this, old);
            primaryShortcut = entry;
            fireValueChanged(KeyboardShortcutMapping.INSTANCE.getPrimaryMenuShortcut(), entry, old);
        }
    }

    public void addListener(final ValueListener2 listener) {
        addValueListener(KeyboardShortcutMapping.INSTANCE.getPrimaryMenuShortcut(), listener);
    }

    public void removeListener(final ValueListener2 listener) {
        removeValueListener(KeyboardShortcutMapping.INSTANCE.getPrimaryMenuShortcut(), listener);
    }
}
