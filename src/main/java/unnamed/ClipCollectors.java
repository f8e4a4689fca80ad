package unnamed;

import java.util.Collection;

/**
 * The clip collectors.
 */
public final class ClipCollectors {

    /**
     * A lane stands for itself, an event for the lane that holds it.
     */
    private static final ClipCollector DEFAULT = (input, lanes) -> {
        if (input instanceof TrackLane) {
            lanes.add(input);
        } else if (input instanceof ClipEvent && ((ClipEvent) input).getTrack() != null) {
            lanes.add(((ClipEvent) input).getTrack());
        }
    };

    private ClipCollectors() {
    }

    public static ClipCollector defaultCollector() {
        return DEFAULT;
    }
}
