/*
 * Pencil tool that edits a loop grid on a pencil-model timeline. A committed range is added to the
 * grid only when the throwaway flag is set, and a previewed range is removed only when the
 * selection flag is set; other calls leave the grid unchanged. The host and the drag-threshold
 * widget both resolve to the pencil model.
 */
package com.drarovan.flt.widget.core.timeline.interaction;

import com.drarovan.flt.widget.core.timeline.AbstractTimelineWidget;
import com.drarovan.flt.widget.core.timeline.PencilModel;

import unnamed.InputModifiers;
import unnamed.Messages;
import unnamed.TimeGrid;
import unnamed.Widget;

public class PencilLoopDrag extends PencilDrawAction {

    public PencilLoopDrag(double minDistance) {
        super(minDistance);
    }

    /**
     * This calls the base class getWidget; calling getDragThreshold below here would recurse.
     */
    public PencilModel getWidget() {
        return (PencilModel) super.getWidget();
    }

    @Override
    protected void commitRange(double left, double right, boolean throwaway) {
        TimeGrid grid = getDrawTarget();
        if (throwaway) {
            grid.addRange(left, right);
        }
    }

    /**
     * Read from the widget on each call, so it follows the grid the model currently returns.
     */
    protected TimeGrid getDrawTarget() {
        return getWidget().getGrid();
    }

    @Override
    protected void previewRange(double left, double right, boolean selection) {
        TimeGrid grid = getDrawTarget();
        if (selection) {
            grid.removeRange(left, right);
        }
    }

    @Override
    public String getDragDescription(double x, double y, InputModifiers modifiers) {
        return Messages.get("mouse.pencil.draw_loop.desc");
    }

    @Override
    public String getHoverTooltip(double x, double y, InputModifiers modifiers) {
        return null;
    }

    /**
     * Returns the pencil model widget itself rather than a distance value.
     */
    public AbstractTimelineWidget getDragThreshold() {
        return getWidget();
    }

    @Override
    public Widget getHost() {
        return getWidget();
    }
}
