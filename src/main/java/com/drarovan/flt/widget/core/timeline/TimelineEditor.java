package com.drarovan.flt.widget.core.timeline;

import java.util.List;

/**
 * A lane that shows the events a drag edits: the list set stands out until it is cleared.
 */
public interface TimelineEditor {

    void setEventList(List events);

    void clearEventList();
}
