package unnamed;

/**
 * A setting with a value, a flag and an enabled state, which sends events.
 */
public interface SettingModel extends EventSource {
}
