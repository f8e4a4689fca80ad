package unnamed;

/**
 * Where events come from: an editor's events with their selection (the selection of a lane and
 * the object that holds its events), or the sender of a pointer event.
 */
public interface EventSource extends ActiveSelectionModel {

    /**
     * The object whose events these are.
     */
    Object getSource();

    Selection getSelection();
}
