package unnamed;

/**
 * An event that plays a sample; see AudioEvent.
 */
public class SampleEvent extends ClipState {

    protected SampleEvent() {
    }

    protected SampleEvent(final double start, final double length) {
        super(start, length);
    }
}
