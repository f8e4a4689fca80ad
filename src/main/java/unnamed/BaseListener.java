package unnamed;

/**
 * A listener.
 */
public interface BaseListener {
}
