package unnamed;

/**
 * Something an interaction acts on and can select.
 */
public interface ActionTarget {
}
