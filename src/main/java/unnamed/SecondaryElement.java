package unnamed;

/**
 * The type of an element a container holds in its secondary list or slot.
 */
public interface SecondaryElement {
}
