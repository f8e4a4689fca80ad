package unnamed;

/**
 * The context of the clips an editor edits.
 */
public interface ClipContext {
}
