package unnamed;

/**
 * The state a user works in: the tool selected.
 */
public interface Session {

    ParameterSource getSelection();
}
