package unnamed;

/**
 * The settings a range tool starts with.
 */
public interface RangeToolSettings {
}
