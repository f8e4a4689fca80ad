package unnamed;

/**
 * The selection kind of the loop range.
 */
public final class LoopKind extends SelectionKind {

    private static final LoopKind INSTANCE = new LoopKind();

    private LoopKind() {
        super("the loop range");
    }

    public static LoopKind get() {
        return INSTANCE;
    }
}
