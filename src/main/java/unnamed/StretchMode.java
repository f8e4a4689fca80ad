package unnamed;

/**
 * How a stretch treats the clips' audio: RAW plays it as it is; STRETCH stretches it to its beat
 * markers.
 */
public enum StretchMode {
    RAW,
    STRETCH;
}
