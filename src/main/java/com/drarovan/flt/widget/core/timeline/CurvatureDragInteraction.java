package com.drarovan.flt.widget.core.timeline;

import java.util.Collections;
import java.util.List;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.flt.app.CursorStyles;
import com.drarovan.flt.widget.core.timeline.interaction.EditDrag;
import com.drarovan.windowing_system.CursorStyle;

import unnamed.AutomationLane;
import unnamed.CurvedAutomationEvent;
import unnamed.DragMoveEvent;
import unnamed.MathUtil;
import unnamed.Modifiers;

/**
 * Bends the segment that ends at an automation point: each pixel the pointer moves up raises its
 * curvature by 0.01, within -1..1; a preview until the release makes it one undo step. The point
 * is the one given, else the last curved one of the selection.
 */
public class CurvatureDragInteraction extends EditDrag {

    private final AutomationTimelineBase lane;

    private final CurvedAutomationEvent event;

    private final double time;

    private double from;

    public CurvatureDragInteraction(final AutomationTimelineBase lane, final AutomationLane automation, final CurvedAutomationEvent event,
            final List selected, final DoublePoint press, final double time) {
        this.lane = lane;
        CurvedAutomationEvent target = event;
        for (final Object o : selected == null ? Collections.EMPTY_LIST : selected) {
            if (target == null && o instanceof CurvedAutomationEvent) {
                target = (CurvedAutomationEvent) o;
            }
        }
        this.event = target;
        this.time = time;
    }

    public CurvedAutomationEvent getEvent() {
        return event;
    }

    @Override
    public void onDragMove(final DragMoveEvent move) {
        if (event == null) {
            return;
        }
        if (!isPreviewing()) {
            from = event.getCurvature();
        }
        preview(lane.getEditSession(), "Curvature", Collections.singletonList(event), event::setCurvature,
            MathUtil.clamp(from - (move.getY() - getPressY()) / 100.0, -1.0, 1.0));
    }

    @Override
    public CursorStyle getCursorStyle(final double x, final double y, final Modifiers mods) {
        return CursorStyles.CURVATURE;
    }
}
