package unnamed;

/**
 * A lane of an instrument, played through its channel.
 */
public class InstrumentLane extends ClipTrack {

    private ChannelInfo channel;

    protected InstrumentLane() {
    }

    public InstrumentLane(final ChannelInfo channel) {
        this.channel = channel;
    }

    public ChannelInfo getChannel() {
        return channel;
    }

    @Override
    public TrackType getType() {
        return TrackType.INSTRUMENT;
    }
}
