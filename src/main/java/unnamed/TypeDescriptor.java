package unnamed;

/**
 * A type descriptor, as a document names its own type; ObjectType and its kinds are ones.
 */
public interface TypeDescriptor extends ContextRef {
}
