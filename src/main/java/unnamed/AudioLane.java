package unnamed;

/**
 * A lane of audio clips.
 */
public class AudioLane extends ClipTrack {

    @Override
    public TrackType getType() {
        return TrackType.TRACK;
    }
}
