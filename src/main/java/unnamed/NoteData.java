package unnamed;

import java.util.List;

import com.drarovan.flt.widget.core.timeline.renderer.ItemRenderer;

/**
 * The notes of an instrument clip (InstrumentNote), in position order, with the velocity new
 * notes get, the scale new pitches snap to (all twelve pitch classes) and
 * the editor of their modulation. Adding and removing notes is recorded for undo.
 */
public class NoteData extends TimeOrderedLane implements NoteModel {

    private double defaultVelocity = 0.8;

    private final boolean[] scale = { true, true, true, true, true, true, true, true, true, true, true, true };

    private final ModulationEditor modulationEditor = new ModulationEditor();

    @Override
    protected double timeOf(final Object item) {
        return ((InstrumentNote) item).getPosition();
    }

    public List getNotes() {
        return items();
    }

    /**
     * Adds a note at the position, of the length, pitch and the default velocity.
     */
    public InstrumentNote addNote(final double position, final double length, final int pitch) {
        final InstrumentNote note = new InstrumentNote(position, length, pitch, defaultVelocity);
        add(note);
        return note;
    }

    public void add(final InstrumentNote note) {
        addItem(note);
    }

    public void remove(final InstrumentNote note) {
        removeItem(note);
    }

    public double getDefaultVelocity() {
        return defaultVelocity;
    }

    public void setDefaultVelocity(final double value) {
        defaultVelocity = value;
    }

    public ModulationEditor getModulationEditor() {
        return modulationEditor;
    }

    /**
     * The nearest pitch of the scale, the lower one of two as near.
     */
    @Override
    public double map(final double pitch) {
        final long p = Math.round(pitch);
        for (int distance = 0; distance < 12; distance++) {
            if (scale[(int) Math.floorMod(p - distance, 12L)]) {
                return p - distance;
            }
            if (scale[(int) Math.floorMod(p + distance, 12L)]) {
                return p + distance;
            }
        }
        return p;
    }

    /**
     * Hands the renderer the notes that overlap [start, end] and the scope takes.
     */
    @Override
    public void visit(final ItemRenderer renderer, final double start, final double end, final RenderScope context,
            final ClipCollector scope, final boolean selected, final boolean hovered) {
        for (final Object o : sorted()) {
            final InstrumentNote note = (InstrumentNote) o;
            if (note.getPosition() <= end && note.getEnd() >= start && scope.accepts(note)) {
                renderer.render(note);
            }
        }
    }
}
