/*
 * Holds one note's position, length, pitch and velocity. Its setters change a field only when the
 * new value differs; they record the old value for undo and then bump a change counter.
 * restoreValue is the undo side: it writes recorded values back without recording again. A note
 * counts as valid only while its parent node is a NoteData.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.drarovan.ramona.core.CoreNode;

/**
 * A note of an instrument clip (see NoteData): position and length in beats, pitch (0..127) and
 * velocity (0..1), with its expression points. It is its own event model and handle. Changes are
 * recorded for undo.
 */
public class InstrumentNote extends SettableNode implements NoteEvent, EventModel, EventHandle, TimedObject, TimelineItem {

    private static final String POSITION = "position";

    private static final String LENGTH = "length";

    private static final String PITCH = "pitch";

    private static final String VELOCITY = "velocity";

    private double position;

    private double length;

    private int pitch;

    private double velocity;

    private final List expressions = new ArrayList();

    /**
     * A counter that starts at 0; changed() sets it to the next integer after every stored change,
     * including undo restores.
     */
    private final ObjectValue changeSignal = new ObjectValue(0);

    public InstrumentNote() {
        this(0.0, 1.0, 60, 0.8);
    }

    /**
     * The constructors assign the fields directly, so a new note records no undo entry and fires
     * no change.
     */
    public InstrumentNote(final double position, final double length, final int pitch, final double velocity) {
        this.position = position;
        this.length = length;
        this.pitch = pitch;
        this.velocity = velocity;
    }

    @Override
    public double getPosition() {
        return position;
    }

    @Override
    public double getLength() {
        return length;
    }

    public int getPitch() {
        return pitch;
    }

    @Override
    public double getVelocity() {
        return velocity;
    }

    public void setVelocity(final double value) {
        if (record(VELOCITY, velocity, value)) {
            velocity = value;
            changed();
        }
    }

    public void setPitch(final int value) {
        if (record(PITCH, pitch, value)) {
            pitch = value;
            changed();
        }
    }

    /**
     * Values arrive autoboxed, so equals compares Double with Double and Integer with Integer,
     * which are the types restoreValue later casts back.
     */
    private boolean record(final String property, final Object old, final Object value) {
        if (old.equals(value)) {
            return false;
        }
        recordOldValue(property, this, old);
        return true;
    }

    private void changed() {
        changeSignal.setValue(((Integer) changeSignal.getValue()) + 1);
    }

    @Override
    public double getStart() {
        return position;
    }

    @Override
    public double getEnd() {
        return position + length;
    }

    @Override
    public void setEnd(final double value) {
        // The length never goes negative: with position 4, setEnd(6.5) gives length 2.5 and
        // setEnd(3) gives 0.
        final double newLength = Math.max(0.0, value - position);
        if (record(LENGTH, length, newLength)) {
            length = newLength;
            changed();
        }
    }

    @Override
    public void trimStart(final double newStart, final boolean keepEnd, final Object context, final double previousStart,
            final int flags) {
        // The end is read before the position moves so that keepEnd can restore it: start 2,
        // length 3, trimStart(3, true) leaves length 2 and end 5.
        final double end = getEnd();
        if (record(POSITION, position, newStart)) {
            position = newStart;
            changed();
        }
        if (keepEnd) {
            setEnd(end);
        }
    }

    /**
     * The expression points of the note, in time order.
     */
    public List getExpressions() {
        return Collections.unmodifiableList(expressions);
    }

    public void addExpression(final ExpressionPoint point) {
        // Points are appended, not sorted, so callers must add them in time order for the list to
        // stay in that order.
        expressions.add(point);
        adoptChild(null, point);
    }

    /**
     * The notes that hold it; null when it is not in any.
     */
    @Override
    public NoteData getOwner() {
        // This is also null when the parent is some other kind of node, which makes isValid false
        // and getModulationEditor null.
        final CoreNode owner = super.getOwner();
        return owner instanceof NoteData ? (NoteData) owner : null;
    }

    @Override
    public ModulationEditor getModulationEditor() {
        return getOwner() == null ? null : getOwner().getModulationEditor();
    }

    @Override
    public ObjectValue getChangeSignal() {
        return changeSignal;
    }

    @Override
    public EventModel getModel() {
        return this;
    }

    /**
     * Whether the note is still held by its notes.
     */
    @Override
    public boolean isValid() {
        return getOwner() != null;
    }

    @Override
    public void restoreValue(final Object property, final Object value) {
        // Writes straight to the field and skips record, so restoring a value adds no new undo
        // entry.
        if (POSITION.equals(property)) {
            position = (Double) value;
        } else if (LENGTH.equals(property)) {
            length = (Double) value;
        } else if (PITCH.equals(property)) {
            pitch = (Integer) value;
        } else if (VELOCITY.equals(property)) {
            velocity = (Double) value;
        } else {
            // Unknown properties go to the superclass and skip changed(), so the counter moves
            // only for this class's four fields.
            super.restoreValue(property, value);
            return;
        }
        changed();
    }
}
