package unnamed;

/**
 * The selection kind of onset ends.
 */
public final class OnsetEndKind extends SelectionKind {

    private static final OnsetEndKind INSTANCE = new OnsetEndKind();

    private OnsetEndKind() {
        super("onset ends");
    }

    public static OnsetEndKind get() {
        return INSTANCE;
    }
}
