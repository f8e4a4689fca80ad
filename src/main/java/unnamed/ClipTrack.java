package unnamed;

/**
 * A lane of clips; see TrackLane.
 */
public abstract class ClipTrack extends TrackState {
}
