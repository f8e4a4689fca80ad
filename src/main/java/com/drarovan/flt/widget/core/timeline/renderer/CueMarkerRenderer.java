package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.Bounds;
import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.flt.widget.core.timeline.TimelineWidget;
import com.drarovan.graphics.GraphicsContext;

import unnamed.CueMarker;
import unnamed.Project;

/**
 * Renders the cue markers of the project's document in the lower half of a ruler: a flag from the
 * marker's position, wide enough for its name.
 */
public class CueMarkerRenderer extends ItemRenderer {

    protected final Project project;

    private final Object ruler;

    public CueMarkerRenderer(final GraphicsContext graphics, final TimelineWidget timeline, final Object ruler, final Project project,
            final Bounds bounds) {
        super(graphics, timeline);
        this.ruler = ruler;
        this.project = project;
    }

    /**
     * Whether the renderer shows the marker: one of the document's.
     */
    protected boolean shows(final Object item) {
        return project.getModel().getCueMarkers().contains(item);
    }

    @Override
    public DoubleRectangle getBounds(final Object item) {
        if (!(item instanceof CueMarker) || !shows(item)) {
            return null;
        }
        final double x = timeline.timeToX(((CueMarker) item).getStart());
        final double top = timeline.getHeight() / 2.0;
        return new DoubleRectangle(x, top, timeline.scale(8L) + 6.0 * ((CueMarker) item).getName().length(), timeline.getHeight() - top);
    }

    @Override
    public double getTime(final Object item) {
        return ((CueMarker) item).getStart();
    }

    @Override
    protected void paintItem(final Object item, final DoubleRectangle bounds) {
        super.paintItem(item, bounds);
        graphics.setColor(timeline.getTheme().getBackgroundColor());
        graphics.setFont("Smaller");
        graphics.drawText(((CueMarker) item).getName(), bounds.getX() + 2.0, bounds.getBottom() - 2.0);
    }
}
