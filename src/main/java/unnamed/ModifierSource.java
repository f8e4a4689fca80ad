package unnamed;

/**
 * Gives the modifier it stands for.
 */
public interface ModifierSource {

    ModifierRef getModifier();
}
