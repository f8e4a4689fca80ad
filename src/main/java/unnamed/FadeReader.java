package unnamed;

/**
 * Reads an event's end, where its fade-out ends.
 */
public final class FadeReader implements ValueReader {

    public static final ValueReader READER = new FadeReader();

    private FadeReader() {
    }

    @Override
    public Object read(final ClipEvent event) {
        return event.getEnd();
    }
}
