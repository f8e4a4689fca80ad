package com.drarovan.flt.widget.core.timeline.interaction;

/**
 * A drag of the notes of an instrument.
 */
public abstract class AbstractInstrumentNoteDragAction extends AbstractNoteDragAction {
}
