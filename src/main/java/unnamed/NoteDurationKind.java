/*
 * Keeps the one selection kind for note durations; the private constructor means get always
 * returns this instance.
 */
package unnamed;

/**
 * The selection kind of note durations.
 */
public final class NoteDurationKind extends SelectionKind {

    private static final NoteDurationKind INSTANCE = new NoteDurationKind();

    private NoteDurationKind() {
        super("note durations");
    }

    public static NoteDurationKind get() {
        return INSTANCE;
    }
}
