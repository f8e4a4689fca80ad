package unnamed;

/**
 * A filter: tells whether an item is taken.
 */
public interface ClipCollector {

    boolean accepts(Object item);
}
