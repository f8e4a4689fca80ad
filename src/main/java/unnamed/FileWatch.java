package unnamed;

/**
 * A watched path; see FileNotificationSystem.watch.
 */
public interface FileWatch {

    /**
     * Stops the watch; its listener is told of no more changes.
     */
    void cancel();
}
