package unnamed;

/**
 * A node that holds flag settings.
 */
public interface FlagSettings {
}
