package unnamed;

/**
 * A type descriptor as a node names its property type; every ContextSource is one.
 */
public interface PropertyType extends ContextRef {
}
