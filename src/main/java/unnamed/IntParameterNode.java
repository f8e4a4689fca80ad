package unnamed;

/**
 * A node that holds int parameter values.
 */
public interface IntParameterNode {
}
