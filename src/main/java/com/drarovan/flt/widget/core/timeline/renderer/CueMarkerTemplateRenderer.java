package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.Bounds;
import com.drarovan.flt.widget.core.timeline.TimelineWidget;
import com.drarovan.graphics.GraphicsContext;

import unnamed.Project;
import unnamed.TimeGrid;

/**
 * Renders the cue marker templates of the project's document, dimmed, as the cue markers are
 * drawn. A pass is prepared with its time range and the timeline, and updated when they change.
 */
public class CueMarkerTemplateRenderer extends CueMarkerRenderer {

    private double start;

    private double end;

    private TimeGrid grid;

    public CueMarkerTemplateRenderer(final GraphicsContext graphics, final TimelineWidget timeline, final Object ruler,
            final Project project, final Bounds bounds) {
        super(graphics, timeline, ruler, project, bounds);
        setDimmed(true);
    }

    @Override
    protected boolean shows(final Object item) {
        return project.getModel().getCueMarkerTemplates().contains(item);
    }

    public void prepare(final double startTime, final double endTime, final TimeGrid timeline) {
        update(startTime, endTime, timeline);
    }

    public void update(final double startTime, final double endTime, final TimeGrid timeline) {
        start = startTime;
        end = endTime;
        grid = timeline;
    }

    public TimeGrid getGrid() {
        return grid;
    }
}
