package com.drarovan.flt.widget.core.timeline.interaction;

/**
 * A drag of automation events.
 */
public abstract class AbstractAutomationDragAction extends DragHandler {
}
