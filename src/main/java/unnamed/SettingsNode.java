package unnamed;

/**
 * A settings node: texts, bindings and item lists.
 */
public interface SettingsNode {
}
