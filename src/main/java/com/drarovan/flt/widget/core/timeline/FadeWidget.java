package com.drarovan.flt.widget.core.timeline;

/**
 * A lane that shows the fades of its events.
 */
public abstract class FadeWidget extends AbstractTimelineWidget {
}
