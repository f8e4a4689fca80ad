/*
 * Reads a clip event's start for callers that use a ValueReader; READER is the single stateless
 * instance, because the constructor is private.
 */
package unnamed;

/**
 * Reads an event's start.
 */
public final class PositionReader implements ValueReader {

    public static final ValueReader READER = new PositionReader();

    private PositionReader() {
    }

    @Override
    public Object read(final ClipEvent event) {
        return event.getStart();
    }
}
