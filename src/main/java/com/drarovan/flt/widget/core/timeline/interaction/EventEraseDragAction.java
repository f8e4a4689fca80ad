/*
 * Erase drag over one active event. applyErase erases at the current drag time, and previewErase
 * calls the widget's findAt with the same event and time.
 */
package com.drarovan.flt.widget.core.timeline.interaction;

import com.drarovan.ramona.core.CoreDataObject;

import java.util.List;

import unnamed.ActiveSelectionModel;
import unnamed.EraseInput;

public class EventEraseDragAction extends AbstractEraseDrag {

	public EventEraseDragAction(DragHandler handler, Object activeEvent,
			List eventsToEdit, ActiveSelectionModel selection,
			List selectedEvents) {
		super(handler, activeEvent, eventsToEdit, selection, selectedEvents);
	}

	@Override
	protected void applyErase(EraseInput how) {
		// The active event is cast to CoreDataObject, so the handler must hold one.
		getWidget().eraseAt((CoreDataObject) getActiveEvent(), getTime());
	}

	@Override
	protected void previewErase(EraseInput how) {
		getWidget().findAt((CoreDataObject) getActiveEvent(), getTime());
	}

}
