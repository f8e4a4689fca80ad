/*
 * Keeps the one selection kind for note starts, made when the class loads and handed out by get.
 */
package unnamed;

/**
 * The selection kind of note starts.
 */
public final class NoteStartKind extends SelectionKind {

    private static final NoteStartKind INSTANCE = new NoteStartKind();

    private NoteStartKind() {
        super("note starts");
    }

    public static NoteStartKind get() {
        return INSTANCE;
    }
}
