package unnamed;

/**
 * Takes positions, one at a time.
 */
public interface OffsetSink {

    void set(double value);
}
