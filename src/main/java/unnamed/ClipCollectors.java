package unnamed;

/**
 * The filters a clip edit collects its lanes with.
 */
public final class ClipCollectors {

    /**
     * Takes every lane.
     */
    private static final ClipCollector DEFAULT = lane -> true;

    private ClipCollectors() {
    }

    public static ClipCollector defaultCollector() {
        return DEFAULT;
    }
}
