package com.drarovan.flt.widget.core.timeline;

/**
 * An item of a lane of the timeline, with the object that owns it (see unnamed.LaneItem).
 */
public interface LaneItem extends unnamed.LaneItem {
}
