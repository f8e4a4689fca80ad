package unnamed;

/**
 * A node that holds parameters by name.
 */
public interface ParameterSource {
}
