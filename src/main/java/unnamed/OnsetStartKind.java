/*
 * Keeps the one selection kind for onset starts, made when the class loads and handed out by get.
 */
package unnamed;

/**
 * The selection kind of onset starts.
 */
public final class OnsetStartKind extends SelectionKind {

    private static final OnsetStartKind INSTANCE = new OnsetStartKind();

    private OnsetStartKind() {
        super("onset starts");
    }

    public static OnsetStartKind get() {
        return INSTANCE;
    }
}
