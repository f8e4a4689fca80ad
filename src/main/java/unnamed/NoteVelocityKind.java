/*
 * Keeps the one selection kind for note velocities; the private constructor means getInstance
 * always returns this instance.
 */
package unnamed;

/**
 * The selection kind of note velocities.
 */
public final class NoteVelocityKind extends SelectionKind {

    private static final NoteVelocityKind INSTANCE = new NoteVelocityKind();

    private NoteVelocityKind() {
        super("note velocities");
    }

    public static NoteVelocityKind getInstance() {
        return INSTANCE;
    }
}
