package com.drarovan.flt.widget.core.timeline;

/**
 * TODO
 */
public interface AxisLayer {
}
