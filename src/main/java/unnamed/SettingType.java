package unnamed;

/**
 * A type descriptor as a setting names its type; every ContextSource is one.
 */
public interface SettingType extends ContextRef {
}
