package unnamed;

/**
 * Marker type; the tree's sub-interfaces of it add nothing either.
 */
public interface TrackListenerBase {
}
