package unnamed;

/**
 * The type of an element a container holds in its primary list or slot.
 */
public interface PrimaryElement {
}
