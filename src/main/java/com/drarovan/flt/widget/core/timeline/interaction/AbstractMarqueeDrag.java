package com.drarovan.flt.widget.core.timeline.interaction;

import java.util.Collection;

import com.drarovan.base.geom.LongRectangle;
import com.drarovan.base.geom.Rect;
import com.drarovan.graphics.GraphicsContext;

import unnamed.ActiveSelectionModel;
import unnamed.DragMoveEvent;
import unnamed.Interaction;
import unnamed.ParameterSource;
import unnamed.SelectionModel;

/**
 * A marquee: the rectangle dragged from the press selects the items in it (added to the
 * selection with Shift); dragged flat (under five units high), the items in its time range at any
 * height. It paints the rectangle while dragging.
 */
public abstract class AbstractMarqueeDrag extends Interaction {

    private final SelectionModel selection;

    private final ParameterSource parameterSource;

    private LongRectangle area;

    protected AbstractMarqueeDrag(final ActiveSelectionModel selection, final ParameterSource parameterSource) {
        this.selection = (SelectionModel) selection;
        this.parameterSource = parameterSource;
    }

    /**
     * The items from x left to x right, at any height.
     */
    protected abstract Collection collectItems(double left, double right);

    /**
     * The items in the rectangle of the widget.
     */
    protected abstract Collection collectItems(Rect area);

    public ParameterSource getParameterSource() {
        return parameterSource;
    }

    @Override
    public void onDragMove(final DragMoveEvent event) {
        final long left = (long) Math.min(getPressX(), event.getX());
        final long top = (long) Math.min(getPressY(), event.getY());
        area = new LongRectangle(left, top, (long) Math.abs(event.getX() - getPressX()), (long) Math.abs(event.getY() - getPressY()));
        final Collection items = area.getHeight() < getHost().toUnits(5L)
            ? collectItems(area.getLeft(), area.getRight()) : collectItems(area);
        selection.select(items, event.getModifiers().isShift());
        dirty = true;
    }

    @Override
    protected boolean drawsOverlay() {
        return area != null;
    }

    @Override
    public void draw(final GraphicsContext g) {
        g.setColor(getHost().getTheme().getHighlightColor());
        g.rectangle(area.getX() + 0.5, area.getY() + 0.5, area.getWidth(), area.getHeight());
        g.stroke();
    }
}
