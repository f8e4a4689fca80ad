package unnamed;

/**
 * A handle of an edit in progress: commit ends it, keeping what it did.
 */
public interface EditHandle {

    void commit();
}
