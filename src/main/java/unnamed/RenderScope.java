package unnamed;

/**
 * Which items a pass over a lane visits; all() takes every item.
 */
public final class RenderScope implements ClipCollector {

    private static final RenderScope ALL = new RenderScope();

    private RenderScope() {
    }

    public static RenderScope all() {
        return ALL;
    }

    @Override
    public boolean accepts(final Object item) {
        return true;
    }
}
