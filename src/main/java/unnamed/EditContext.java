package unnamed;

/**
 * What an edit is made in: the action or gesture that asked for it.
 */
public interface EditContext {
}
