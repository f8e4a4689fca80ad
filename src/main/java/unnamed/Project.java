package unnamed;

/**
 * A document being edited as its editor sees it: the edit session over it, its selection (this
 * selection model) and the object that has the focus.
 */
public class Project extends Timebase {

    private final EditSession session;

    private final ObjectValue focusedObject = new ObjectValue();

    public Project(final EditSession session) {
        this.session = session;
        setSource(session.getDocument());
    }

    public EditSession getSession() {
        return session;
    }

    /**
     * The document.
     */
    public Arrangement getModel() {
        return session.getDocument();
    }

    /**
     * The object with the focus: the value holds a CoreDataObject, or null.
     */
    public ObjectValue getFocusedObject() {
        return focusedObject;
    }
}
