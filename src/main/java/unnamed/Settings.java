package unnamed;

/**
 * A type descriptor as a parameter names its settings; every ContextSource is one.
 */
public interface Settings extends ContextRef {
}
