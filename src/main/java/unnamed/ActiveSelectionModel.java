package unnamed;

/**
 * The selection of an editor as the edge and time-signature drags edit it: through its time
 * editor (the starts and ends of its timed objects) and its drag selection (moving them).
 * SelectionModel is the selection.
 */
public interface ActiveSelectionModel {

    /**
     * The editor of the starts and ends of the selected objects; none by default.
     */
    default TimeEditor getTimeEditor() {
        return null;
    }

    /**
     * What moves the selected objects; none by default.
     */
    default DragSelection getDragSelection() {
        return null;
    }
}
