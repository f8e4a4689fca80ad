/*
 * Tracker that shifts each visited start or end position by a fixed delta and writes the result to
 * a sink when it falls inside the bounds. All four visit overloads go through applyOffset and
 * ignore the target and the pan flag. begin and end do nothing, and flags come straight from the
 * target. When several positions are in range, set is called once for each, in visit order.
 */
package com.drarovan.flt.widget.core.timeline.interaction;

import unnamed.DragTarget;
import unnamed.OffsetSink;
import unnamed.TimeMap;
import unnamed.Tracker;

class OffsetRangeTracker implements Tracker {

    /**
     * Added to every visited position before the bounds check.
     */
    final double delta;

    final double minValue;

    /**
     * Both bounds are inclusive. Example: delta 1, X 4 and maxValue 5 write exactly 5.
     */
    final double maxValue;

    final OffsetSink sink;

    final AbstractSplitDrag owner;

    OffsetRangeTracker(final AbstractSplitDrag owner, final double delta, final double minValue, final double maxValue, final OffsetSink sink) {
        this.owner = owner;
        this.delta = delta;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.sink = sink;
    }

    private void applyOffset(final double X) {
        final double value = X + delta;

        // Writes only when the shifted value is at least minValue and at most
        // maxValue. Example: delta 2, X 5, min 6, max 5 writes nothing.
        if (value >= minValue && value <= maxValue) {
            sink.set(value);
        }
    }

    @Override
    public void begin(final TimeMap map, final double scaleX, final double scaleY) {

    }

    @Override
    public void end(final TimeMap map) {

    }

    @Override
    public void visitStart(final DragTarget target, final double X, final boolean pan) {
        applyOffset(X);
    }

    @Override
    public void visitStart(final DragTarget target, final double X) {
        applyOffset(X);
    }

    @Override
    public void visitEnd(final DragTarget target, final double X) {
        applyOffset(X);
    }

    @Override
    public void visitEnd(final DragTarget target, final double X, final boolean pan) {
        applyOffset(X);
    }

    @Override
    public int getFlags(final DragTarget target) {
        return target.getFlags();
    }
}
