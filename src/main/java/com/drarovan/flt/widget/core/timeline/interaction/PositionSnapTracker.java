/*
 * Tracker that writes a snap position, a grid resolution and a mode into its view for visited
 * positions inside the view's range. begin resets lastValue so that the first in-range visit is
 * accepted. After that, only strictly larger positions are applied, which ignores repeats and
 * backward steps. Every visit overload feeds applyValue.
 */
package com.drarovan.flt.widget.core.timeline.interaction;

import unnamed.BeatMath;
import unnamed.DragTarget;
import unnamed.TimeMap;
import unnamed.Tracker;

class PositionSnapTracker implements Tracker {

	private final PositionSnapDrag view;
	private double lastValue;
	private final double offset;

	public PositionSnapTracker(PositionSnapDrag view, double offset) {
		this.view = view;
		this.offset = offset;
	}

	@Override
	public void begin(TimeMap map, double scaleX, double scaleY) {

		// The lowest finite double, so any position passes the increase check on the first visit.
		lastValue = -Double.MAX_VALUE;

	}

	@Override
	public void end(TimeMap map) {

	}

	private void applyValue(double value) {
		if (value > lastValue) {
			// Half-open range: rangeStart is included and rangeEnd is excluded.
			if (value >= view.rangeStart && value < view.rangeEnd) {
				int gridSnap;
				if (view.adaptiveGrid) {
					// With the adaptive grid, the resolution comes from the grid at this position,
					// with defaultSnap as the fallback argument.
					gridSnap = view.grid.snapAt(value, view.defaultSnap);
				} else {
					gridSnap = view.defaultSnap;
				}
				// The offset is added only to the stored position. The range and order checks use
				// the raw value: value 3 with offset 1 is checked as 3 and quantizes 4.
				view.snapPosition.set(BeatMath.quantize(value + offset));
				view.snapResolution.set(gridSnap);
				view.snapMode.set(view.mode);
				lastValue = value;
			}
		}
	}

	@Override
	public void visitStart(DragTarget target, double X, boolean pan) {
		applyValue(X);
	}

	@Override
	public void visitStart(DragTarget target, double X) {
		applyValue(X);
	}

	@Override
	public void visitEnd(DragTarget target, double X) {
		applyValue(X);
	}

	@Override
	public void visitEnd(DragTarget target, double X, boolean pan) {
		applyValue(X);
	}

	@Override
	public int getFlags(DragTarget target) {
		return target.getFlags();
	}

}
