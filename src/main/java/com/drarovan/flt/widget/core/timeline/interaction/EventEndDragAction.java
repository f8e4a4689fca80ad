/*
 * Abstract drag action that moves the end time of events. Each editing hook runs the inherited
 * step first and then sends the same phase to the selection's time editor: beginEndEdit, then
 * updateEnd on each move, then finishEndEdit or cancelEndEdit. The edit opened by
 * beginEventEditing is the one that the later update, finish and cancel calls act on.
 */
package com.drarovan.flt.widget.core.timeline.interaction;

import com.drarovan.flt.app.CursorStyles;
import com.drarovan.flt.widget.core.timeline.ArrangerWidget;
import com.drarovan.ramona.core.CoreDataObject;
import com.drarovan.windowing_system.CursorStyle;

import java.util.List;

import unnamed.ActiveSelectionModel;
import unnamed.DragInput;
import unnamed.DragPosition;
import unnamed.Messages;

public abstract class EventEndDragAction extends AbstractEventTimeDragAction {

	public EventEndDragAction(ArrangerWidget widget, ActiveSelectionModel sel, double startOffhand) {
		super(widget, sel, startOffhand);
	}

	@Override
	public void beginEventEditing(DragPosition mouseAt, Object event, List eventsToEdit) {
		super.beginEventEditing(mouseAt, event, eventsToEdit);
		// The clicked event is cast to CoreDataObject, so callers must pass one. shouldMakeLooped
		// supplies the third argument.
		getSelection().getTimeEditor().beginEndEdit(eventsToEdit, (CoreDataObject) event, shouldMakeLooped());
	}

	/**
	 * Subclasses can override this to ask beginEndEdit for a looped end. Here it returns false.
	 */
	protected boolean shouldMakeLooped() {
		return false;
	}

	@Override
	public void finishEventEditing() {
		super.finishEventEditing();
		getSelection().getTimeEditor().finishEndEdit();
	}

	@Override
	public void cancelEventEditing() {
		super.cancelEventEditing();
		getSelection().getTimeEditor().cancelEndEdit();
	}

	@Override
	protected void continueEventEditing(double newEndTime, DragInput how) {
		super.continueEventEditing(newEndTime, how);
		getSelection().getTimeEditor().updateEnd(newEndTime);
	}

	@Override
	public CursorStyle getMouseCursorStyle() {
		return CursorStyles.EVENT_END;
	}

	@Override
	public String getDragDescription() {
		return Messages.getString("mouse.adjust_event_end.desc");
	}

}
