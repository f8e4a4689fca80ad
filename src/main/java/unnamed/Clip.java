package unnamed;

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
