package unnamed;

import java.util.ArrayList;
import java.util.List;

import com.drarovan.flt.widget.core.timeline.NoteSequenceWidget;

/**
 * Turns a pencil stroke over a note lane into note velocities: the notes that start between two
 * times get the velocity at the height of the stroke there, along the line (or curve) from the
 * last point to the current one.
 */
public class NoteStrokeGenerator {

    private final NoteSequenceWidget widget;

    public NoteStrokeGenerator(final NoteSequenceWidget widget) {
        this.widget = widget;
    }

    /**
     * Sets the velocities of the notes the filter takes that start between lastTime and time,
     * following the stroke from (lastTime, lastY) to (time, y) with the curvature, through the
     * widget's event editor. Returns the notes set, after those of the previous points.
     */
    public List generate(final double y, final double time, final double lastY, final double lastTime, final double curvature,
            final ClipCollector filter, final List previousPoints) {
        final List points = previousPoints == null ? new ArrayList() : new ArrayList(previousPoints);
        final double from = Math.min(time, lastTime);
        final double to = Math.max(time, lastTime);
        for (final Object o : widget.getNoteData().getNotes()) {
            final InstrumentNote note = (InstrumentNote) o;
            if (note.getPosition() >= from && note.getPosition() <= to && filter.accepts(note)) {
                final double noteY = Interpolation.curve(note.getPosition(), lastTime, time, lastY, y, curvature);
                widget.getEventEditor().pencil(note, widget.velocityAt(noteY));
                if (!points.contains(note)) {
                    points.add(note);
                }
            }
        }
        return points;
    }
}
