package unnamed;

/**
 * What gives the parameters a view shows.
 */
public interface ParameterSource {
}
