package com.drarovan.flt.widget.core.timeline;

import unnamed.TimeGrid;

/**
 * A lane the loop pencil draws ranges on: into the timeline's grid of ranges.
 */
public abstract class PencilModel extends AbstractTimelineWidget {

    public abstract TimeGrid getGrid();
}
