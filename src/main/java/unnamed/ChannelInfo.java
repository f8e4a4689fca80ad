package unnamed;

/**
 * A mixer channel: the device a track plays through.
 */
public class ChannelInfo extends BaseDevice {

    private TrackLane track;

    protected ChannelInfo() {
    }

    public ChannelInfo(final TrackLane track) {
        this.track = track;
    }

    /**
     * The track the channel belongs to.
     */
    public TrackLane getTrack() {
        return track;
    }
}
