package unnamed;

/**
 * The selection kind of note ends.
 */
public final class NoteEndKind extends SelectionKind {

    private static final NoteEndKind INSTANCE = new NoteEndKind();

    private NoteEndKind() {
        super("note ends");
    }

    public static NoteEndKind get() {
        return INSTANCE;
    }
}
