package unnamed;

/**
 * The type of an element a module node holds as a port or a primary or secondary element.
 */
public interface PreferenceElement {
}
