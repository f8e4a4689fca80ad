package unnamed;

/**
 * The kind of a track.
 */
public enum TrackType {
    TRACK,
    INSTRUMENT;
}
