/*
 * Adds no members to TrackListenerBase; it serves only as a distinct type.
 */
package unnamed;

public interface TrackListener extends TrackListenerBase {
}
