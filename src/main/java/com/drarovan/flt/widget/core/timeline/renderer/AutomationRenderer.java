package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.Bounds;
import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.flt.widget.core.timeline.PitchAxis;
import com.drarovan.flt.widget.core.timeline.TimelineWidget;
import com.drarovan.graphics.GraphicsContext;

import unnamed.AutomationEvent;
import unnamed.AutomationLane;
import unnamed.InstrumentNote;
import unnamed.NoteEditor;

/**
 * Renders the values of a piano roll's lane behind its notes, in a band from top, height high: a
 * note's velocity as a bar from the bottom at its start, an automation point as a small square at
 * its value.
 */
public class AutomationRenderer extends ItemRenderer {

    private final double top;

    private final double height;

    public AutomationRenderer(final GraphicsContext graphics, final TimelineWidget timeline, final PitchAxis axis, final NoteEditor editor,
            final Bounds area, final long top, final int height) {
        super(graphics, timeline);
        this.top = top;
        this.height = height;
        setDimmed(true);
    }

    @Override
    public DoubleRectangle getBounds(final Object item) {
        final double width = timeline.scale(3L);
        if (item instanceof InstrumentNote) {
            final InstrumentNote note = (InstrumentNote) item;
            final double barHeight = note.getVelocity() * height;
            return new DoubleRectangle(timeline.timeToX(note.getPosition()), top + height - barHeight, width, barHeight);
        }
        if (item instanceof AutomationEvent) {
            final AutomationEvent event = (AutomationEvent) item;
            final AutomationLane lane = (AutomationLane) event.getParent();
            final double y = top + (1.0 - lane.getTarget().toNormalized(event.getValue())) * height;
            return new DoubleRectangle(timeline.timeToX(event.getTime()) - width / 2, y - width / 2, width, width);
        }
        return null;
    }
}
