package unnamed;

/**
 * The marker a lane shows of what it is bound to.
 */
public interface LaneMarker {
}
