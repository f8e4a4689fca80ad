package unnamed;

/**
 * A named text item.
 */
public interface TextItem {
}
