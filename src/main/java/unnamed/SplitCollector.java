package unnamed;

/**
 * Collects the positions of a split, in the order they come.
 */
public interface SplitCollector extends OffsetSink {

    void add(double value);

    double[] toArray();
}
