package unnamed;

/**
 * A node that holds parameter settings.
 */
public interface ParameterSettings {
}
