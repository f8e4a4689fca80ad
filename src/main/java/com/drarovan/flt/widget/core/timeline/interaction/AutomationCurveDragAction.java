/*
 * Drag action for automation curves built on AutomationEventDragAction: it sets the curve-drag
 * cursor and lets mouse moves through without validation.
 */
package com.drarovan.flt.widget.core.timeline.interaction;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.flt.app.CursorStyles;
import com.drarovan.flt.widget.core.timeline.AutomationTimelineBase;

import unnamed.Grid;
import unnamed.Modifiers;
import unnamed.Lane;
import unnamed.Selection;

public class AutomationCurveDragAction extends AutomationEventDragAction
{

    public AutomationCurveDragAction(AutomationTimelineBase base, Lane lane, Grid targetTime, Selection selection,
            DoublePoint clickPoint, Modifiers modifiers, boolean duplicateOnDrag, double diffFromCenter, double zoomLevel)
    {
        // All arguments are forwarded except one flag, which is fixed to false, so callers of this
        // class cannot choose it.
        super(base, lane, targetTime, selection, clickPoint, modifiers, false, duplicateOnDrag, diffFromCenter,
                zoomLevel);

        setCursorStyle(CursorStyles.CURVE_DRAG);
    }


    /**
     * Both validators return their input unchanged, so this class adjusts neither coordinate.
     */
    @Override
    protected double validateMouseMoveX(double newX)
    { return newX; }


    @Override
    protected double validateMouseMoveY(double newY)
    { return newY; }
}
