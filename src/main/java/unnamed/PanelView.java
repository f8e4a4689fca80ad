package unnamed;

/**
 * A view shown as a panel; every Panel is one.
 */
public interface PanelView {
}
