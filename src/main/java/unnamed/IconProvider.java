package unnamed;

/**
 * A widget that shows an icon.
 */
public interface IconProvider {
}
