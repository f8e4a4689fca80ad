package unnamed;

/**
 * A node that holds a UUID setting.
 */
public interface UuidSetting {
}
