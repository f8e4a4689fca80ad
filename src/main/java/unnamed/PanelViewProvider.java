package unnamed;

/**
 * Something that shows its content as a panel view.
 */
public interface PanelViewProvider {

    PanelView getPanelView();
}
