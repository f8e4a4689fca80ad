package unnamed;

/**
 * Receives the names a parameter binds.
 */
public interface NameReceiver {
}
