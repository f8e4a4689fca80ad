package unnamed;

/**
 * A parameter node.
 */
public interface ParameterModel {
}
