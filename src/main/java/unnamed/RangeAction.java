package unnamed;

/**
 * An action over a range of time at a position.
 */
public interface RangeAction {
}
