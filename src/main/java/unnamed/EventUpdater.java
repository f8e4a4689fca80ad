package unnamed;

/**
 * Updates events after an edit has applied to them.
 */
public interface EventUpdater {
}
