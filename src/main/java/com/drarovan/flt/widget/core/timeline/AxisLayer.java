package com.drarovan.flt.widget.core.timeline;

/**
 * A layer of the timeline with a value axis.
 */
public interface AxisLayer {
}
