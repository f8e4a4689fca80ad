package unnamed;

/**
 * A node that holds input and output ports.
 */
public interface PortCollection {
}
