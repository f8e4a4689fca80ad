package unnamed;

import java.util.ArrayList;
import java.util.List;

import com.drarovan.ramona.core.CoreNode;

/**
 * An instrument clip, by name: its notes and its expression (an automation of -1..1 over the
 * clip, drawn from its centre), and the grid its edits snap to.
 */
public class Clip extends ClipEvent implements Snapper, ClipModel, ExpressionNode {

    private final String name;

    private final NoteData notes = new NoteData();

    private final AutomationLane expression = new AutomationLane(new AutomationParameter("Expression", -1.0, 1.0, 0.0, true));

    private double gridStep = 0.25;

    private Clip() {
        this(null, 0.0, 0.0);
    }

    public Clip(final String name, final double start, final double length) {
        super(start, length);
        this.name = name;
        adoptChild(null, notes);
        adoptChild(null, expression);
    }

    public String getName() {
        return name;
    }

    public NoteData getNotes() {
        return notes;
    }

    public AutomationLane getExpression() {
        return expression;
    }

    /**
     * Moves the clip with its notes, their expression points and its expression.
     */
    @Override
    public void setStart(final double value) {
        final double delta = value - getStart();
        super.setStart(value);
        shift(notes.items(), delta);
        shift(expression.items(), delta);
    }

    private static void shift(final List items, final double delta) {
        for (final Object item : items) {
            final TimedObject timed = (TimedObject) item;
            timed.trimStart(timed.getStart() + delta, false, null, timed.getStart(), 0);
            if (item instanceof InstrumentNote) {
                shift(((InstrumentNote) item).getExpressions(), delta);
            }
        }
    }

    /**
     * Keeps the notes and expression points that start before the position (before) or at it and
     * after: those of one piece when the clip is cut there.
     */
    void keepSide(final double position, final boolean before) {
        for (final TimeOrderedNode lane : new TimeOrderedNode[] { notes, expression }) {
            for (final Object item : new ArrayList(lane.items())) {
                if ((((TimedObject) item).getStart() < position) != before) {
                    lane.removeItem((CoreNode) item);
                }
            }
        }
    }

    public ValueOrigin getOrigin() {
        return ValueOrigin.CENTER;
    }

    public void setGridStep(final double step) {
        gridStep = step;
    }

    /**
     * The time on the clip's grid.
     */
    @Override
    public double snap(final double time) {
        return Math.rint(time / gridStep) * gridStep;
    }

    /**
     * The first note the clip plays, for any key mode; null without notes.
     */
    @Override
    public NoteEvent getNoteEvent(final KeyMode mode) {
        return notes.getNotes().isEmpty() ? null : (NoteEvent) notes.getNotes().get(0);
    }
}
