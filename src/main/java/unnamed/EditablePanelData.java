package unnamed;

/**
 * A panel the user can edit.
 */
public class EditablePanelData extends PanelData {
}
