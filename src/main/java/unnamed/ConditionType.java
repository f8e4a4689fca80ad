package unnamed;

import com.drarovan.windowing_system.WindowingSystem;

/**
 * The conditions of shortcut entries: the key phase the shortcut acts on, and the platforms.
 */
public enum ConditionType implements Condition {
    PRESS,
    RELEASE,
    HOLD,
    MAC,
    WINDOWS,
    LINUX;

    public boolean isPlatform() {
        return ordinal() >= MAC.ordinal();
    }

    /**
     * The platform condition of a windowing system.
     */
    public static ConditionType forWindowSystem(final WindowingSystem windowSystem) {
        return valueOf(windowSystem.getPlatformName());
    }

    /**
     * Whether entry conditions fit this platform: they name no other platform.
     */
    public boolean matches(final Condition[] conditions) {
        if (conditions != null) {
            for (final Condition condition : conditions) {
                if (((ConditionType) condition).isPlatform() && condition != this) {
                    return false;
                }
            }
        }
        return true;
    }
}
