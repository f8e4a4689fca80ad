package unnamed;

/**
 * A value that can modulate another.
 */
public interface ModulationSource {
}
