package unnamed;

/**
 * What a selection holds (the loop, time signatures, note starts, ...), so that an edit can tell
 * whether it acts on it. Each kind is one object; the kinds of the timeline are its subclasses.
 */
public class SelectionKind {

    private final String name;

    protected SelectionKind(final String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
