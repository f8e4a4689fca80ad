package unnamed;

/**
 * The kinds of timed events.
 */
public enum EventType {
    INSTRUMENT_NOTE_END;
}
