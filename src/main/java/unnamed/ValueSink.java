package unnamed;

/**
 * A property that holds nodes (a child or a list of children): the owner link of a held node
 * names it.
 */
public interface ValueSink {
}
