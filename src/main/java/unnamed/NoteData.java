package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.drarovan.flt.widget.core.timeline.renderer.ItemRenderer;
import com.drarovan.ramona.core.CoreNode;

/**
 * The notes of an instrument clip (InstrumentNote), in position order, with the velocity new
 * notes get, the scale new pitches snap to (the pitch classes it holds; all twelve at first) and
 * the editor of their modulation. Adding and removing notes is recorded for undo.
 */
public class NoteData extends CoreNode implements NoteModel, EditableLane {

    private static final String NOTES = "notes";

    private List notes = new ArrayList();

    private double defaultVelocity = 0.8;

    private final boolean[] scale = { true, true, true, true, true, true, true, true, true, true, true, true };

    private final ModulationEditor modulationEditor = new ModulationEditor();

    private final ObjectValue visibility = new ObjectValue(Boolean.TRUE);

    private boolean locked;

    private List sorted() {
        notes.sort((a, b) -> Double.compare(((InstrumentNote) a).getPosition(), ((InstrumentNote) b).getPosition()));
        return notes;
    }

    public List getNotes() {
        return Collections.unmodifiableList(sorted());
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
        recordChange(NOTES, this, new ArrayList(notes));
        notes.add(note);
        adoptChild(null, note);
    }

    public void remove(final InstrumentNote note) {
        if (notes.contains(note)) {
            recordChange(NOTES, this, new ArrayList(notes));
            notes.remove(note);
            releaseChild(note);
        }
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
     * Keeps only the pitch classes (0 for C .. 11 for B) given in the scale.
     */
    public void setScale(final int[] pitchClasses) {
        java.util.Arrays.fill(scale, false);
        for (final int pitchClass : pitchClasses) {
            scale[pitchClass] = true;
        }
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

    @Override
    public boolean isLocked() {
        return locked;
    }

    public void setLocked(final boolean value) {
        locked = value;
    }

    @Override
    public ObjectValue getVisibility() {
        return visibility;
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

    @Override
    public void restoreValue(final Object property, final Object value) {
        if (NOTES.equals(property)) {
            notes = restoreChildren(notes, (List) value);
        } else {
            super.restoreValue(property, value);
        }
    }
}
