package com.drarovan.flt.widget.core.timeline;

/**
 * A lane of the timeline editor, of a kind: two lanes of one kind show the same sort of content.
 */
public interface TimelineLane {

    Object getKind();
}
