package unnamed;

/**
 * Maps a pitch to the one notes are put on: the nearest pitch of a scale.
 */
public interface PitchMapping {

    double map(double pitch);
}
