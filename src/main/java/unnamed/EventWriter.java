package unnamed;

import java.util.List;

/**
 * Writes the starts or ends of a lane's events through an event editor: the events are those the
 * lane has selected when a write is applied; the property names the edit.
 */
public class EventWriter {

    private final EventEditor editor;

    private final java.util.function.Supplier events;

    public EventWriter(final EventEditor editor, final java.util.function.Supplier events) {
        this.editor = editor;
        this.events = events;
    }

    public void applyEdit(final String property, final double[] originalValues, final double[] newValues, final Object scope,
            final boolean left, final double rate) {
        editor.setEvents((List) events.get());
        editor.applyEdit(originalValues, newValues, false, left, rate);
    }

    public void commitEdit(final String property, final double[] originalValues, final double[] newValues, final Object scope,
            final boolean left, final double rate) {
        editor.setEvents((List) events.get());
        editor.commitEdit(originalValues, newValues, false, left, rate);
    }
}
