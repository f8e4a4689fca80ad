package unnamed;

/**
 * A lane under another name, as the clip edits see it; see TrackLane.
 */
public abstract class TrackState extends TrackLane {
}
