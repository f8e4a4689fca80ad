package unnamed;

/**
 * An item as a pass over a lane found it.
 */
public interface RenderedItem<T> {

    T getItem();
}
