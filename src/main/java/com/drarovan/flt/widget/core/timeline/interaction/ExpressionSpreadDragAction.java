/*
 * Spreads the expression values of automation events by vertical mouse movement. beginEventEditing
 * keeps only events whose parameter is an ExpressionParameter, resets the accumulated delta and
 * opens a spread on the widget's event editor. Each drag update adds to that delta and pushes the
 * total through setSpread, and finish or cancel closes the spread. The Object overload casts its
 * argument and forwards to the typed one.
 */
package com.drarovan.flt.widget.core.timeline.interaction;

import com.drarovan.flt.app.CursorStyles;
import com.drarovan.flt.widget.core.timeline.AbstractTimelineWidget;
import com.drarovan.flt.widget.core.timeline.NoteSequenceWidget;
import com.drarovan.windowing_system.CursorStyle;

import java.util.ArrayList;
import java.util.List;

import unnamed.AutomationEvent;
import unnamed.DragInput;
import unnamed.DragPosition;
import unnamed.EventParameter;
import unnamed.ExpressionParameter;
import unnamed.ValueRange;

public class ExpressionSpreadDragAction extends AbstractAutomationDragAction {

	/**
	 * Holds the ExpressionParameter objects, not the events. The list is rebuilt on every begin,
	 * so events without an expression parameter are left out.
	 */
	public ArrayList      mEditEvents;
	public AutomationEvent mReferenceEvent;
	/**
	 * Running spread since begin. setSpread receives this total, not the step of the current drag.
	 */
	public double         mDelta;

	private final AbstractTimelineWidget mWidget;

	public ExpressionSpreadDragAction(AbstractTimelineWidget widget) {
		mWidget = widget;
	}

	public void beginEventEditing(DragPosition mouseAt, AutomationEvent referenceEvent, List eventsToEdit) {

		mEditEvents = new ArrayList();
		mReferenceEvent = referenceEvent;

		for (Object eventAsObject : eventsToEdit) {
			AutomationEvent event = (AutomationEvent) eventAsObject;

			EventParameter parameter = event.getParameter();
			if (parameter instanceof ExpressionParameter) {
				ExpressionParameter expressionParameter = (ExpressionParameter) parameter;
				mEditEvents.add(expressionParameter);
			}
		}

		mDelta = 0.0;
		mWidget.getEventEditor().beginSpread(mEditEvents);
	}

	@Override
	public void finishEventEditing() {
		mWidget.getEventEditor().finishSpread();
	}

	@Override
	public void cancelEventEditing() {
		mWidget.getEventEditor().cancelSpread();
	}

	@Override
	public void updateEditEvents(DragInput how) {
		// Default sensitivity, used as is when the widget is not a NoteSequenceWidget. In that
		// case it applies to getDeltaY.
		double sensY = 0.01;
		double delta;
		if (mWidget instanceof NoteSequenceWidget) {
			NoteSequenceWidget sequenceWidget = (NoteSequenceWidget) mWidget;
			ValueRange range = sequenceWidget.getValueRange();

			// Value units per content pixel, doubled. Example: range 0 to 127 over 254 px of
			// content gives factor 0.5 and sensY 1.0, so a pixel delta of 10 lowers mDelta by 10.
			double factor = (range.getMax() - range.getMin()) / sequenceWidget.getContentHeight();
			sensY = 2.0 * factor;
			delta = how.getPixelDeltaY();
		} else {
			delta = how.getDeltaY();
		}

		// Subtracted, so a positive Y delta reduces the spread.
		mDelta -= sensY * delta;

		mWidget.getEventEditor().setSpread(mDelta);
	}

	@Override
	public CursorStyle getMouseCursorStyle() {
		return CursorStyles.EXPRESSION_SPREAD;
	}

	@Override
	public void beginEventEditing(DragPosition mouseAt, Object referenceEvent, List eventsToEdit) {
		beginEventEditing(mouseAt, (AutomationEvent) referenceEvent, eventsToEdit);
	}

}
