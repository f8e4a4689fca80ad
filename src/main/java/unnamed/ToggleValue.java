package unnamed;

/**
 * A value that is on or off.
 */
public interface ToggleValue {
}
