package unnamed;

/**
 * The session a search runs in.
 */
public interface SearchSession {
}
