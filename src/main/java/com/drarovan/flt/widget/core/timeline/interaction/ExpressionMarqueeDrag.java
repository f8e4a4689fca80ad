/*
 * Supplies the items under an expression lane's marquee: both collectItems overloads ask the host
 * lane's findItemsIn, so the host must be an ExpressionLane.
 */
package com.drarovan.flt.widget.core.timeline.interaction;

import java.util.Collection;

import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.base.geom.Rect;
import com.drarovan.flt.widget.core.timeline.ExpressionLane;

/**
 * The marquee of an expression lane, selecting its points in the lane's selection.
 */
public class ExpressionMarqueeDrag extends AbstractMarqueeDrag {

    public ExpressionMarqueeDrag(final ExpressionLane lane) {
        super(lane.getSelection(), lane.getParameterSource());
    }

    @Override
    protected Collection collectItems(final double left, final double right) {
        // The rectangle spans the lane's full height: left 10 and right 40 give x 10, y 0, width
        // 30.
        return ((ExpressionLane) getHost()).findItemsIn(new DoubleRectangle(left, 0.0, right - left, getHost().getHeight()));
    }

    @Override
    protected Collection collectItems(final Rect area) {
        // The area must be a LongRectangle for this cast; it is turned into the rectangle form
        // that findItemsIn takes.
        return ((ExpressionLane) getHost()).findItemsIn(((LongRectangle) area).toRectangle());
    }
}
