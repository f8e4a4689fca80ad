package unnamed;

/**
 * A view whose items can be selected.
 */
public interface SelectionSource {
}
