/*
 * Keeps the one selection kind for note pitches, made when the class loads and handed out by get.
 */
package unnamed;

/**
 * The selection kind of note pitches.
 */
public final class NotePitchKind extends SelectionKind {

    private static final NotePitchKind INSTANCE = new NotePitchKind();

    private NotePitchKind() {
        super("note pitches");
    }

    public static NotePitchKind get() {
        return INSTANCE;
    }
}
