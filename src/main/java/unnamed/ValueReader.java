package unnamed;

/**
 * Reads one value of an event, which an edit captures before it starts.
 */
public interface ValueReader {

    Object read(ClipEvent event);
}
