package unnamed;

/**
 * The result of a clip operation's run.
 */
public interface EditResult {
}
