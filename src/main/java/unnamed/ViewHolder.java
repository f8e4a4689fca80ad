package unnamed;

/**
 * What holds a view.
 */
public interface ViewHolder {
}
