/*
 * Splits timeline content along grid positions chosen by dragging across an arranger timeline. A
 * left press shows a quantized preview marker and records whether snapping applies. A drag start
 * opens a snap session when the timeline's snap state is off, and records snapping again from the
 * start modifiers. Once the drag passes a five-unit threshold, each move recomputes split offsets
 * and passes them to commitSplits. The drag end recomputes them from the quantized end position,
 * passes them to applySplits and ends the interaction; splitRange computes either a run of grid
 * offsets or a single quantized point.
 */
package com.drarovan.flt.widget.core.timeline.interaction;

import com.drarovan.flt.app.CursorStyles;
import com.drarovan.flt.widget.core.timeline.ArrangerWidget;
import com.drarovan.windowing_system.MouseCursorStyle;

import unnamed.ArrayCollector;
import unnamed.BeatMath;
import unnamed.GridLayout;
import unnamed.InputModifiers;
import unnamed.Interaction;
import unnamed.InteractionGroup;
import unnamed.Messages;
import unnamed.SelectionModel;
import unnamed.SplitCollector;
import unnamed.DragEndEvent;
import unnamed.DragMoveEvent;
import unnamed.DragStartEvent;
import unnamed.Widget;

public abstract class AbstractSplitDrag extends Interaction {
    /**
     * Fixed at construction and passed as the first bound of every split range; the mouse time is
     * the second bound.
     */
    private final double interval;
    private boolean snapping;

    public AbstractSplitDrag(double interval) {
        this.interval = interval;
    }

    @Override
    protected void onLeftPress(InputModifiers modifiers) {
        super.onLeftPress(modifiers);
        ArrangerWidget w = getTimeline();
        double pos = w.xToTime(getMouseX());
        // The preview marker sits at the quantized press time and is stored in the timeline's
        // selection host until the press is cancelled.
        setPreview(w.quantize(pos, modifiers));
        // snapping holds whether snapping is on. onDragStart recomputes it. It decides whether
        // splitRange splits along the grid or at a single point.
        snapping = !isSnapDisabled(modifiers);
    }

    @Override
    protected void onLeftPressCancel() {
        super.onLeftPressCancel();
        cancelPreview();
    }

    @Override
    public void cancelEdit() {
        super.cancelEdit();
        // The undo handle is committed after the base cancel runs, so whatever it holds is
        // committed even when the drag is cancelled.
        getTimeline().getUndoHandle().commit();
    }

    protected boolean isSnapDisabled(InputModifiers modifiers) {
        // Either Ctrl or the NO_SNAP modifier turns snapping off; one of them is enough.
        return modifiers.isCtrl() || modifiers.has(InputModifiers.NO_SNAP);
    }

    @Override
    public void onDragStart(DragStartEvent startEvent) {
        super.onDragStart(startEvent);
        ArrangerWidget w = getTimeline();
        // A snap session is started only when the timeline's snap state is disabled.
        if (!w.getSnapState().isEnabled()) {
            w.beginSnapSession();
        }
        snapping = !isSnapDisabled(startEvent.getModifiers());
    }

    @Override
    public void onDragEnd(DragEndEvent event) {
        ArrangerWidget w = getTimeline();
        double pos = w.xToTime(event.getPosition());
        // The end position is quantized before splitting, while onDragMove passes the raw time.
        double s = w.quantize(pos, event.getModifiers());
        splitRange(interval, s, snapping, false, event.getModifiers());
        endInteraction();
    }

    @Override
    public boolean isEditable() {
        return true;
    }

    @Override
    public void onDragMove(DragMoveEvent event) {
        // Moves under the threshold do nothing, so a small jitter after the press produces no
        // splits.
        if (getDragDistance() > getDragThreshold()) {
            double pos = getTimeline().xToTime(event.getPosition());
            splitRange(interval, pos, snapping, true, event.getModifiers());
            getTimeline().requestRepaint();
        }
    }

    private int getDragThreshold() {
        // Converts 5 into the timeline's units with toUnits and truncates the result to an int.
        return (int) getTimeline().toUnits(5L);
    }

    /**
     * With verticalSplit true, walks the grid between the two bounds and collects the boundary
     * offsets. Otherwise it quantizes and rounds the second bound to a single offset. Preview
     * results go to commitSplits even when empty; final results go to applySplits only when at
     * least one offset was found.
     */
    protected void splitRange(double from, double to, boolean verticalSplit, boolean preview,
                              InputModifiers modifiers) {
        ArrangerWidget w = getTimeline();
        double[] offsets;
        if (verticalSplit) {
            // The range is normalized: the start is the smaller bound and the length is the
            // absolute difference, both rounded to the grid. Dragging leftward therefore acts like
            // dragging rightward; for example, bounds 4 and 1 give start 1, length 3 and end 4
            // before rounding.
            double startAt = BeatMath.roundToGrid(Math.min(from, to));
            double endlessTrail = BeatMath.roundToGrid(Math.abs(to - from));
            double endAt = startAt + endlessTrail;

            GridLayout gridLayout = w.getGridLayout();

            boolean absolute = modifiers.isAlt();
            double rangeOffset;
            double rangeEnd;
            // With Alt held, the offsets are shifted relative to the from bound, and the walk end
            // is pushed out by the grid offset of the start. For example, if snapBefore(5.25)
            // returns 5 and offsetFor(start) returns 0, the shift is 0.25.
            if (absolute) {
                double fromSnapped = gridLayout.snapBefore(from);
                double absoluteOffset = gridLayout.offsetFor(startAt);

                rangeOffset = from - fromSnapped - absoluteOffset;
                rangeEnd = endAt + absoluteOffset;
            } else {
                rangeOffset = 0.0;
                rangeEnd = endAt;
            }
            SplitCollector collector = new ArrayCollector();
            // Outside Alt mode, the nearest boundary strictly below the start is added as well,
            // and the same is done for the nearest boundary strictly above the end. This way the
            // split set also covers the grid lines just outside the range.
            double before = gridLayout.nearestBoundary(startAt);
            if (before < startAt && !absolute) {
                collector.add(before + rangeOffset);
            }
            // forEachOffset feeds this tracker the grid offsets from startAt to rangeEnd; the
            // shift and the collector are handed to the tracker here.
            OffsetRangeTracker sink = new OffsetRangeTracker(this, rangeOffset, startAt, rangeEnd, collector);
            gridLayout.forEachOffset(sink, startAt, rangeEnd, true);
            double after = gridLayout.nearestBoundary(rangeEnd);
            if (after > rangeEnd && !absolute) {
                collector.add(after + rangeOffset);
            }
            offsets = collector.toArray();
        } else {
            // Single-point split: the raw end time is quantized with the current modifiers and
            // then rounded, which gives exactly one offset.
            double splitAt = w.quantize(to, modifiers);
            splitAt = BeatMath.roundToGrid(splitAt);
            offsets = new double[]{splitAt};
        }



        if (preview) {
            commitSplits(offsets);
        } else if (offsets.length > 0) {
            applySplits(offsets);
        }
    }

    protected abstract void applySplits(double[] offsets);

    protected abstract void commitSplits(double[] offsets);

    protected SelectionModel getSelectionModel() {
        return getTimeline().getSelectionHost().getSelection();
    }

    @Override
    public MouseCursorStyle getMouseDragCursorStyle(double localX, double localY, InputModifiers globalModifiers) {
        return CursorStyles.SPLIT_DRAG;
    }

    @Override
    public MouseCursorStyle getMouseCursorStyle(double localX, double localY, InputModifiers globalModifiers) {
        return CursorStyles.SPLIT_DRAG;
    }

    @Override
    public String getDragDescription(double x, double y, InputModifiers modifiers) {
        // The modifiers are compared by reference with the predefined constants, so only those
        // exact instances produce a description; any other value returns null.
        if (modifiers == InputModifiers.SNAP_INTERVAL) {
            GridLayout gridLayout = getTimeline().getGridLayout();
            return Messages.format("mouse.split_at_interval.desc", new String[]{gridLayout.describe()});
        }
        if (modifiers == InputModifiers.NO_SNAP) {
            return Messages.format("mouse.split_at_interval.desc", new String[]{"no snapping"});
        }
        if (modifiers == InputModifiers.SPLIT) {
            return Messages.get("mouse.split.desc");
        }
        return null;
    }

    @Override
    public void collectDragToggles(InteractionGroup dragModifiers) {
        super.collectDragToggles(dragModifiers);
        // While snapping, the toggle offered turns snapping off; without snapping, the toggle
        // offered is absolute grid snapping.
        if (snapping) {
            dragModifiers.addQuery(Messages.format("mouse.split_at_interval.desc",
                new String[]{"no snapping"}), InputModifiers.NO_SNAP);
        } else {
            dragModifiers.addQuery(Messages.get("action.toggle_absolute_grid_snapping.name"),
                InputModifiers.ABSOLUTE_GRID);
        }
    }

    private void setPreview(double time) {
        getTimeline().getSelectionHost().getPreview().setValue(time);
    }

    private void cancelPreview() {
        getTimeline().getSelectionHost().getPreview().clear();
    }

    public ArrangerWidget getTimeline() {
        return (ArrangerWidget) super.getHost();
    }

    @Override
    public Widget getHost() {
        return getTimeline();
    }
}
