package unnamed;

/**
 * A type descriptor as a parameter names its context; every ContextSource is one.
 */
public interface ContextDescriptor extends ContextRef {
}
