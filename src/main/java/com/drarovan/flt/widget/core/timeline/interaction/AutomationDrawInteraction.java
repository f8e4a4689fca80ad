/*
 * Draws into an automation lane inside one session step: the press opens the step and draws, each
 * move draws again, finishing closes the step, and cancelling closes and then undoes it. The drawn
 * list and lastTime carry state from one draw call to the next, so the press has to come before
 * any move.
 */
package com.drarovan.flt.widget.core.timeline.interaction;

import java.util.ArrayList;
import java.util.List;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.flt.app.CursorStyles;
import com.drarovan.flt.widget.core.timeline.AutomationTimelineBase;
import com.drarovan.ramona.core.ModelHandle;
import com.drarovan.windowing_system.CursorStyle;

import unnamed.AutomationCurve;
import unnamed.AutomationEvent;
import unnamed.AutomationLane;
import unnamed.AutomationTarget;
import unnamed.CurvedAutomationEvent;
import unnamed.DragEvent;
import unnamed.DragMoveEvent;
import unnamed.EditSession;
import unnamed.Interaction;
import unnamed.KeyModifiers;
import unnamed.Modifiers;

/**
 * Draws automation points with the pointer: the press puts a point at the snapped time under it
 * with the value of its height, and each move one more where the pointer is, replacing the points
 * it passes over since the last one. All of it is one undo step; cancelling takes it back.
 */
public class AutomationDrawInteraction extends Interaction {

    private final AutomationTimelineBase base;

    private final AutomationLane lane;

    private final EditSession session;

    private final ModelHandle model;

    /**
     * Points this interaction inserted; later draws spare them when clearing the span passed over,
     * and the last one is reused when the time repeats.
     */
    private final List drawn = new ArrayList();

    /**
     * NaN until the first draw; NaN equals nothing, so the first draw never takes the repeat
     * branch.
     */
    private double lastTime = Double.NaN;

    public AutomationDrawInteraction(final AutomationTimelineBase base, final AutomationLane lane, final AutomationCurve curve,
            final AutomationTarget target, final DoublePoint press, final KeyModifiers modifiers, final double time,
            final double value, final CurvedAutomationEvent event, final List selected, final EditSession session,
            final ModelHandle model) {
        this.base = base;
        this.lane = lane;
        this.session = session;
        this.model = model;
    }

    /**
     * The document drawn in.
     */
    public ModelHandle getModel() {
        return model;
    }

    @Override
    public boolean isEditable() {
        return true;
    }

    @Override
    public void onMousePressed(final DragEvent press) {
        session.beginStep("Draw automation");
        draw(press);
    }

    @Override
    public void onDragMove(final DragMoveEvent move) {
        draw(move);
        dirty = true;
    }

    private void draw(final DragEvent at) {
        final double time = base.snapTime(base.xToTime(at.getX()), at.getModifiers());
        // Same snapped time as the previous draw: only the last inserted point's value changes,
        // clamped by the target, so no second point is added at that time.
        if (time == lastTime) {
            ((AutomationEvent) drawn.get(drawn.size() - 1)).setValue(lane.getTarget().clamp(base.yToValue(at.getY())));
            return;
        }
        // The span from the previous time to this one, in either direction; for example, last 2.0
        // and now 1.5 gives 1.5 to 2.0. On the first draw the span is just the one time.
        final double from = Double.isNaN(lastTime) ? time : Math.min(time, lastTime);
        final double to = Double.isNaN(lastTime) ? time : Math.max(time, lastTime);
        // Iterates over a copy, so removing points from the lane does not disturb the loop.
        for (final Object o : new ArrayList(lane.getEvents())) {
            final AutomationEvent event = (AutomationEvent) o;
            if (event.getTime() >= from && event.getTime() <= to && !drawn.contains(event)) {
                lane.remove(event);
            }
        }
        drawn.add(lane.insert(time, base.yToValue(at.getY())));
        lastTime = time;
    }

    @Override
    protected void onFinish() {
        session.endStep();
    }

    @Override
    public void onCancel() {
        // The step is closed before undoing, so the undo takes back the whole drawing at once.
        session.endStep();
        session.undo();
    }

    @Override
    public CursorStyle getCursorStyle(final double x, final double y, final Modifiers mods) {
        return CursorStyles.PENCIL;
    }
}
