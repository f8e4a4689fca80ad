package unnamed;

/**
 * A kind of search index, named in its files' header. An index's value is the time its build
 * began; a rewrite in place keeps it.
 */
public class IndexType {

    private final String name;

    public IndexType(final String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Object createInitialValue() {
        return System.currentTimeMillis();
    }
}
