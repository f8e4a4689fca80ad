package unnamed;

/**
 * Bounds the classes a walk up the parents visits, by their key.
 */
public interface LimitFilter {

    void setLimit(int limit);

    boolean rejects(String key);
}
