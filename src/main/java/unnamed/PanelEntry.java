package unnamed;

/**
 * A panel preference record.
 */
public interface PanelEntry {
}
