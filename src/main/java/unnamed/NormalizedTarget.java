package unnamed;

/**
 * Something with a value range that maps its values to 0..1 and back.
 */
public interface NormalizedTarget {

    double toNormalized(double value);

    double fromNormalized(double normalized);
}
