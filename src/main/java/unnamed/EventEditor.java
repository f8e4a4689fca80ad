package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The edits the timeline's drags make on events, each a preview of the session (see ActiveEdit)
 * until it finishes, when it becomes one undo step, or is cancelled and taken back: the velocity
 * offset of notes, the spread of expression values, the velocities a pencil stroke sets, and the
 * starts or ends of the events a multi-drag edits. One edit runs at a time.
 */
public class EventEditor {

    private ActiveEdit edit;

    private final Map pencil = new LinkedHashMap();

    private List events = new ArrayList();

    private double gridStep = 0.25;

    /**
     * Starts an edit of the objects (none when empty) applying its value with apply.
     */
    private void begin(final String name, final List objects, final java.util.function.DoubleConsumer apply) {
        cancel();
        if (!objects.isEmpty()) {
            final Object first = objects.get(0) instanceof ExpressionParameter ? ((ExpressionParameter) objects.get(0)).getPoint()
                : objects.get(0);
            edit = ActiveEdit.start(TimeEditor.sessionOf(first), name, objects, apply);
        }
    }

    private void update(final double value) {
        if (edit != null) {
            edit.update(value);
        }
    }

    private void finish() {
        if (edit != null) {
            edit.keep();
        }
        edit = null;
        pencil.clear();
    }

    private void cancel() {
        if (edit != null) {
            edit.discard();
        }
        edit = null;
        pencil.clear();
    }

    // ---- velocity ----

    /**
     * Edits the velocity of the notes by an offset, each kept within 0..1.
     */
    public void beginVelocityEdit(final List notes) {
        final List edited = new ArrayList(notes);
        begin("Velocity", edited, offset -> {
            for (final Object note : edited) {
                final InstrumentNote n = (InstrumentNote) note;
                n.setVelocity(MathUtil.clamp(n.getVelocity() + offset, 0.0, 1.0));
            }
        });
    }

    public void setVelocityOffset(final double offset) {
        update(offset);
    }

    public void finishVelocityEdit() {
        finish();
    }

    public void cancelVelocityEdit() {
        cancel();
    }

    // ---- spread ----

    /**
     * Spreads the values of the parameters away from their mean by a factor: a spread s moves
     * each value v to v + s * (v - mean), so -1 gathers them all at the mean.
     */
    public void beginSpread(final List parameters) {
        final List edited = new ArrayList(parameters);
        double sum = 0.0;
        for (final Object p : edited) {
            sum += ((EventParameter) p).getValue();
        }
        final double mean = edited.isEmpty() ? 0.0 : sum / edited.size();
        begin("Spread", edited, spread -> {
            for (final Object p : edited) {
                final EventParameter parameter = (EventParameter) p;
                parameter.setValue(parameter.getValue() + Math.max(spread, -1.0) * (parameter.getValue() - mean));
            }
        });
    }

    public void setSpread(final double spread) {
        update(spread);
    }

    public void finishSpread() {
        finish();
    }

    public void cancelSpread() {
        cancel();
    }

    // ---- pencil ----

    /**
     * Starts a pencil stroke: the velocities pencil sets until it finishes.
     */
    public void beginPencilEdit(final EditContext context) {
        cancel();
    }

    /**
     * Sets the note's velocity (kept within 0..1) in the stroke.
     */
    public void pencil(final InstrumentNote note, final double velocity) {
        if (edit == null) {
            final Map stroke = pencil;
            edit = ActiveEdit.start(TimeEditor.sessionOf(note), "Pencil", stroke.keySet(),
                value -> stroke.forEach((n, v) -> ((InstrumentNote) n).setVelocity((Double) v)));
        }
        pencil.put(note, MathUtil.clamp(velocity, 0.0, 1.0));
        update(0.0);
    }

    /**
     * Takes back the stroke so far; the stroke goes on.
     */
    public void resetPencilEdit() {
        pencil.clear();
        update(0.0);
    }

    public void finishPencilEdit() {
        finish();
    }

    public void cancelPencilEdit() {
        cancel();
    }

    /**
     * Cancels the edit that runs, if any.
     */
    public void reset() {
        cancel();
    }

    // ---- the starts or ends of events (multi-drags) ----

    /**
     * The events the multi-drag edits, TimedObjects, in the order of its value arrays.
     */
    public void setEvents(final List edited) {
        events = new ArrayList(edited);
    }

    public void setGridStep(final double step) {
        gridStep = step;
    }

    public Snapper getSnapper() {
        return time -> Math.rint(time / gridStep) * gridStep;
    }

    /**
     * Previews the new starts (left) or ends of the events; with changedOnly, only those whose
     * value changed. The rate is the speed of a stretch, which these events, moved rather than
     * stretched, need not. The preview before, if any, is taken back first.
     */
    public void applyEdit(final double[] originalValues, final double[] newValues, final boolean changedOnly, final boolean left,
            final double rate) {
        final List edited = new ArrayList(events);
        final double[] values = newValues.clone();
        begin("Edit", edited, ignored -> {
            for (int i = 0; i < edited.size(); i++) {
                if (!changedOnly || values[i] != originalValues[i]) {
                    final TimedObject event = (TimedObject) edited.get(i);
                    if (left) {
                        event.trimStart(values[i], true, null, originalValues[i], 0);
                    } else {
                        event.setEnd(values[i]);
                    }
                }
            }
        });
        update(0.0);
    }

    /**
     * Applies the new values as one undo step.
     */
    public void commitEdit(final double[] originalValues, final double[] newValues, final boolean changedOnly, final boolean left,
            final double rate) {
        applyEdit(originalValues, newValues, changedOnly, left, rate);
        finish();
    }
}
