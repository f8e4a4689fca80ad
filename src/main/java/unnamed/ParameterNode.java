package unnamed;

/**
 * A node that stands for a parameter; see ParameterProxy.
 */
public interface ParameterNode {
}
