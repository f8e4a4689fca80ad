package unnamed;

/**
 * Where events come from: an editor's events with their selection (the selection of a lane and
 * the object that holds its events), or the sender of a pointer event, which has neither.
 */
public interface EventSource extends ActiveSelectionModel {

    /**
     * The object whose events these are; none by default.
     */
    default Object getSource() {
        return null;
    }

    /**
     * The selection of the events; none by default.
     */
    default Selection getSelection() {
        return null;
    }
}
