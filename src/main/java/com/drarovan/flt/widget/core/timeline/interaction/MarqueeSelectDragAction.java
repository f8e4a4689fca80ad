/*
 * Marquee selection for a NoteEditorLayer. For a time span, the base marquee gets the items inside
 * a rectangle that covers the layer's full height. For a data window, it gets the notes returned
 * by collectNotesIn.
 */
package com.drarovan.flt.widget.core.timeline.interaction;

import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.Rect;
import com.drarovan.flt.widget.core.timeline.NoteEditorLayer;

import java.util.Collection;

import unnamed.ActiveSelectionModel;
import unnamed.ParameterSource;
import unnamed.Widget;

public class MarqueeSelectDragAction extends AbstractMarqueeDrag {

	public MarqueeSelectDragAction(ActiveSelectionModel selection, ParameterSource parameterSource) {
		super(selection, parameterSource);
	}

	@Override
	protected Collection collectItems(double left, double right) {
		// Example: left 2 and right 6 give a rectangle at x 2, width 4, from y 0 down to the
		// widget height.
		return getTimelineWidget().findItems(new DoubleRectangle(left, 0.0, right - left, getTimelineWidget().getHeight()));
	}

	@Override
	protected Collection collectItems(Rect dataWindow) {
		return getTimelineWidget().collectNotesIn(dataWindow);
	}

	public NoteEditorLayer getTimelineWidget() {
		// The cast assumes that the base widget is a NoteEditorLayer.
		return (NoteEditorLayer) super.getWidget();
	}

	@Override
	public Widget getWidget() {
		return getTimelineWidget();
	}

}
