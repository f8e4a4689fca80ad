package com.drarovan.flt.widget.core.timeline;

import com.drarovan.base.geom.DoublePoint;

import unnamed.InputModifiers;
import unnamed.ValueWriter;
import unnamed.Widget;

/**
 * A widget whose value a quantized drag writes: the position on its grid at a point, quantized
 * with the keys held, written through its value writer.
 */
public abstract class QuantizeModel extends Widget {

    public abstract ValueWriter getValueWriter();

    public abstract double toGrid(DoublePoint point);

    public abstract double quantize(double value, InputModifiers modifiers);
}
