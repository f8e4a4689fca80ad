package unnamed;

/**
 * A type descriptor as a node names its core type; every ContextSource is one.
 */
public interface CoreType extends ContextRef {
}
