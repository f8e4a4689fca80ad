package unnamed;

import com.drarovan.base.geom.Bounds;

/**
 * What an editor of a grid of cells shares with the gestures and drags over it: the cell size
 * (gridSize pixels), whether the cells run reversed, the snapped origin, the selected parameters,
 * how many pixels a drag takes for its whole range across (scaleX) and up (scaleY), and the
 * tooltip shown while dragging.
 */
public class DragContext {

    final int gridSize;

    private final boolean reversed;

    private final Bounds snapped;

    private final ListSelection selection;

    private final double scaleX;

    private final double scaleY;

    private final Tooltip tooltip = new Tooltip();

    public DragContext(final int gridSize, final boolean reversed, final Bounds snapped, final ListSelection selection,
            final double scaleX, final double scaleY) {
        assert DebugAssert.check(gridSize > 0);
        this.gridSize = gridSize;
        this.reversed = reversed;
        this.snapped = snapped;
        this.selection = selection;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        tooltip.hide();
    }

    /**
     * The index of the column of cells at x.
     */
    public int indexOfX(final double x) {
        return (int) Math.floor(x / gridSize);
    }

    /**
     * The index of the row of cells at y.
     */
    public int indexOfY(final double y) {
        return (int) Math.floor(y / gridSize);
    }

    public boolean isReversed() {
        return reversed;
    }

    public Bounds getSnapped() {
        return snapped;
    }

    public ListSelection getSelection() {
        return selection;
    }

    public double getScaleX() {
        return scaleX;
    }

    public double getScaleY() {
        return scaleY;
    }

    public Tooltip getTooltip() {
        return tooltip;
    }

    /**
     * Ends the display of a drag: the tooltip goes.
     */
    public void endDrag() {
        tooltip.hide();
    }
}
