/*
 * Keeps the one selection kind for note curves, made when the class loads and handed out by
 * getInstance.
 */
package unnamed;

/**
 * The selection kind of note curves.
 */
public final class NoteCurveKind extends SelectionKind {

    private static final NoteCurveKind INSTANCE = new NoteCurveKind();

    private NoteCurveKind() {
        super("note curves");
    }

    public static NoteCurveKind getInstance() {
        return INSTANCE;
    }
}
