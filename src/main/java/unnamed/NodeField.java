package unnamed;

/**
 * A property of a parameter that holds a value node.
 */
public interface NodeField extends ValueSink {
}
