package unnamed;

/**
 * A gesture over a grid of cells gridSize pixels wide: it acts on its target selection and
 * gives the actions it makes to a sink (collect); findTarget names the object under a point.
 */
public abstract class GestureBase {

    private final int gridSize;

    private final boolean snapped;

    private Target targetSelection;

    protected GestureBase(final int gridSize, final boolean snapped) {
        this.gridSize = gridSize;
        this.snapped = snapped;
    }

    public Target getTargetSelection() {
        return targetSelection;
    }

    public void setTargetSelection(final Target selection) {
        targetSelection = selection;
    }

    /**
     * Gives the sink the actions the gesture makes on its target selection.
     */
    public void collect(final GestureSink sink) {
        accept(sink);
    }

    protected abstract void accept(GestureSink visitor);

    protected abstract Object findTarget(double x, double y);
}
