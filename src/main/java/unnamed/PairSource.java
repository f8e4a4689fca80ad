package unnamed;

/**
 * A node that holds a pair of texts.
 */
public interface PairSource {
}
