package unnamed;

/**
 * The layer of a lane its events are moved in.
 */
public interface EventLayer {
}
