package unnamed;

/**
 * A modifier as a preference refers to it; see Modifier.
 */
public interface ModifierRef {
}
