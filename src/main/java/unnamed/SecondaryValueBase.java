package unnamed;

/**
 * The secondary value a parameter holds.
 */
public interface SecondaryValueBase {
}
