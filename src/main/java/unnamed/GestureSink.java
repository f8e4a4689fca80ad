package unnamed;

/**
 * Collects the actions a gesture makes.
 */
public interface GestureSink {

    void add(Object action);
}
