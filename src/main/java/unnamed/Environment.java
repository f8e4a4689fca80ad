package unnamed;

/**
 * A type descriptor as a parameter names its environment; every ContextSource is one.
 */
public interface Environment extends ContextRef {
}
