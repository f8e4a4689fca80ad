package unnamed;

/**
 * The value listener under another name; see ValueListener2.
 */
public interface ValueChangeListener extends ValueListener2 {
}
