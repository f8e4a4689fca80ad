/*
 * Abstract drag action that moves the start time of events, built the same way as the end-time
 * action. Each hook runs the inherited step and then the matching start-edit call on the
 * selection's time editor. Unlike the end edit, beginStartEdit takes no loop flag.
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

public abstract class EventStartDragAction extends AbstractEventTimeDragAction {

	public EventStartDragAction(ArrangerWidget widget, ActiveSelectionModel sel, double startOffhand) {
		super(widget, sel, startOffhand);
	}

	@Override
	public void beginEventEditing(DragPosition mouseAt, Object event, List eventsToEdit) {
		super.beginEventEditing(mouseAt, event, eventsToEdit);
		// The cast requires a CoreDataObject. The edit opened here is the one that updateStart,
		// finishStartEdit and cancelStartEdit later act on.
		getSelection().getTimeEditor().beginStartEdit(eventsToEdit, (CoreDataObject) event);
	}

	@Override
	public void finishEventEditing() {
		super.finishEventEditing();
		getSelection().getTimeEditor().finishStartEdit();
	}

	@Override
	public void cancelEventEditing() {
		super.cancelEventEditing();
		getSelection().getTimeEditor().cancelStartEdit();
	}

	@Override
	protected void continueEventEditing(double newEndTime, DragInput how) {
		super.continueEventEditing(newEndTime, how);
		// The dragged time is passed on after the inherited step handles it, and becomes the new
		// start of the edited events.
		getSelection().getTimeEditor().updateStart(newEndTime);
	}

	@Override
	public CursorStyle getMouseCursorStyle() {
		return CursorStyles.EVENT_START;
	}

	@Override
	public String getDragDescription() {
		return Messages.getString("mouse.adjust_event_start.desc");
	}

}
