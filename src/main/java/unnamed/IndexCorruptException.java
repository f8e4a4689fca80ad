package unnamed;

/**
 * A search index file that does not hold a well-formed index.
 */
public class IndexCorruptException extends Exception {

    public IndexCorruptException(final String message) {
        super(message);
    }
}
