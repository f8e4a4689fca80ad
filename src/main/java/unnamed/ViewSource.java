package unnamed;

/**
 * What a view is made from.
 */
public interface ViewSource {
}
