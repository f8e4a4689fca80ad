package unnamed;

import com.drarovan.ramona.core.CoreNode;
import com.drarovan.windowing_system.WindowingSystem;

/**
 * One shortcut of an action: a key, the modifiers held, whether the platform's primary modifier
 * is held too, the platform it is exclusive to (none: every platform) and its conditions.
 */
public class ShortcutEntry extends CoreNode {

    KeyType key;

    KeyModifiers modifiers = KeyModifiers.NONE;

    boolean primary;

    ConditionType exclusiveTo;

    Condition[] conditions;

    ShortcutEntry() {
    }

    ShortcutEntry(final boolean primary, final KeyModifiers modifiers, final KeyType key, final ConditionType exclusiveTo,
            final Condition[] conditions) {
        this.primary = primary;
        this.modifiers = modifiers;
        this.key = key;
        this.exclusiveTo = exclusiveTo;
        this.conditions = conditions;
    }

    @Override
    public ContextRef getContextRef() {
        return ShortcutCategory.INSTANCE;
    }

    public KeyType getKey() {
        return key;
    }

    /**
     * The modifiers held on the windowing system: the platform's primary modifier added where the
     * entry uses it.
     */
    public KeyModifiers getModifiers(final WindowingSystem windowSystem) {
        return primary ? KeyModifiers.valueOf(modifiers.getMask() | windowSystem.getPlatformModifiers().getMask()) : modifiers;
    }

    public Condition[] getConditions() {
        return conditions;
    }

    /**
     * An entry exclusive to one platform does not act on the others.
     */
    public boolean isExcluded(final WindowingSystem windowSystem) {
        return exclusiveTo != null && exclusiveTo != ConditionType.forWindowSystem(windowSystem);
    }

    /**
     * A root entry has no conditions: it acts wherever its key is pressed.
     */
    public boolean isRoot() {
        return conditions == null || conditions.length == 0;
    }

    boolean isFor(final boolean primary, final KeyModifiers modifiers, final KeyType key) {
        return this.primary == primary && this.modifiers.equals(modifiers) && this.key == key;
    }
}
