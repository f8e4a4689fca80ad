package unnamed;

/**
 * The time range a time selection spans.
 */
public class SelectionRange extends TimeRange {

    public SelectionRange(final double start, final double end) {
        super(start, end);
    }
}
