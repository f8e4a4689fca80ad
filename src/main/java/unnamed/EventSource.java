package unnamed;

/**
 * Where a pointer event was sent from.
 */
public interface EventSource {
}
