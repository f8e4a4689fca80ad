package unnamed;

/**
 * What a lane item is laid out for.
 */
public interface LaneTarget {
}
