/*
 * Base pencil interaction that draws a time range on a timeline widget. A press records the start
 * point. Drags set hasMoved once the pointer passes a scaled 5-pixel threshold, and each drag
 * previews the range. Release recomputes the range, commits it only if its length is positive, and
 * then finishes. While a left press may start the action, the grid overlay is shown at snapStep.
 * Subclasses supply the commit and preview, and cleanUp resets the widget's event editor.
 */
package com.drarovan.flt.widget.core.timeline.interaction;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.base.geom.Point;
import com.drarovan.flt.app.CursorStyles;
import com.drarovan.flt.widget.core.timeline.AbstractTimelineWidget;
import com.drarovan.windowing_system.CursorStyle;
import com.drarovan.windowing_system.SystemCursors;

import unnamed.Checks;
import unnamed.DragInput;
import unnamed.DragPosition;
import unnamed.Interaction;
import unnamed.Messages;
import unnamed.Modifiers;
import unnamed.PressInput;
import unnamed.ReleaseInput;
import unnamed.TimeMap;

public abstract class PencilDrawAction extends Interaction {

	/**
	 * The current range. updateRange rewrites it on every drag and on release.
	 */
	protected double rangeStart;
	protected double rangeLength;

	/**
	 * Only sizes the grid overlay. The range itself is snapped by the widget's snap with the
	 * current modifiers.
	 */
	protected final double snapStep;

	private DoublePoint startPoint;
	/**
	 * Set to true once the threshold is passed and never cleared in this class. It is the done
	 * flag passed to previews and to the commit.
	 */
	private boolean hasMoved;

	public PencilDrawAction(double snapStep) {
		this.snapStep = snapStep;
	}

	@Override
	public String getDragDescription(double x, double y, Modifiers mods) {
		return Messages.getString("mouse.pencil.draw.desc");
	}

	@Override
	public String getDescription(double x, double y, Modifiers mods) {
		return super.getDescription(x, y, mods);
	}

	@Override
	protected void willStartOnLeftPress(Modifiers mods) {
		super.willStartOnLeftPress(mods);
		getWidget().getGridOverlay().show(snapStep);
	}

	@Override
	protected void willNoLongerStartOnLeftPress() {
		getWidget().getGridOverlay().hide();
		// The overlay is hidden before the base hook runs, which reverses the order used in
		// willStartOnLeftPress.
		super.willNoLongerStartOnLeftPress();
	}

	@Override
	public CursorStyle getDragCursorStyle(double x, double y, Modifiers mods) {
		return SystemCursors.DRAG;
	}

	@Override
	public AbstractTimelineWidget getWidget() {
		return (AbstractTimelineWidget) super.getWidget();
	}

	// Called on release with the final range
	protected abstract void commitRange(double start, double length, boolean done);
	// Called whenever the drawn range changes
	protected abstract void previewRange(double start, double length, boolean done);

	protected final double valueAt(DragPosition how) {
		// Converts the pointer x to a time, then snaps it using the modifiers held at that moment.
		final double x = getWidget().timeAtX(how.getX());
		return getWidget().snap(x, how.getModifiers());
	}

	/**
	 * If the pointer is at the press x or the value equals the snapped press time, the range is
	 * the time-map cell at the press time. Otherwise it spans value to the snapped press time,
	 * ordered so length is never negative: value 2, press time 4 gives start 2, length 2.
	 */
	protected void updateRange(DragPosition how) {
		final double value = valueAt(how);
		final double x0 = getWidget().timeAtX(getPressX());
		final double anchor = getWidget().snap(x0, how.getModifiers());

		if (how.getX() != getPressX() && value != anchor) {
			rangeStart = Math.min(value, anchor);
			rangeLength = Math.max(value, anchor) - rangeStart;
		} else {
			final TimeMap map = getWidget().getTimeMap();
			rangeStart = map.cellStart(x0);
			rangeLength = map.cellEnd(x0) - rangeStart;
		}
	}

	@Override
	public void onPress(PressInput press) {
		assert Checks.checkArgument(press != null);

		// Only the first press is kept, so the threshold is always measured from where the drag
		// began.
		if (startPoint == null) {
			startPoint = press.getPosition();
		}
	}

	@Override
	public void onRelease(ReleaseInput obj) {
		// Previews the range at the release position before the range is computed again for the
		// commit.
		updateDrag(obj, hasMoved);
		updateRange(obj);

		// A zero-length range skips the commit, but finish still runs.
		if (rangeLength > 0) {
			commitRange(rangeStart, rangeLength, hasMoved);
		}

		finish();
	}

	@Override
	public void onDrag(DragInput obj) {
		// Measured from the stored first press point, so onPress must have run before any drag.
		final double distX = obj.getPosition().distanceTo((Point) this.startPoint);
		if (!hasMoved && distX >= getDragThreshold()) {
			hasMoved = true;
		}

		updateDrag(obj, hasMoved);
	}

	@Override
	public boolean isExclusive() {
		return true;
	}

	@Override
	public boolean isModal() {
		return true;
	}

	private double getDragThreshold() {
		// Five pixels, converted by the widget's scalePixels.
		return getWidget().scalePixels(5L);
	}

	protected void updateDrag(DragPosition how, boolean done) {
		updateRange(how);
		previewRange(rangeStart, rangeLength, done);
	}

	@Override
	public CursorStyle getCursorStyle(double x, double y, Modifiers mods) {
		return CursorStyles.PENCIL;
	}

	@Override
	protected void cleanUp() {
		getWidget().getEventEditor().reset();
	}
}
