package unnamed;

/**
 * Told when the layout of what it follows changes.
 */
public interface LayoutListener {

    void layoutChanged(Object source);
}
