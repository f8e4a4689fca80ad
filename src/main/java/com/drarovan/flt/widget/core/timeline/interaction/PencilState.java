package com.drarovan.flt.widget.core.timeline.interaction;

/**
 * What the velocity pencil does: draw one point, draw freehand, draw a line, or bend the line.
 */
enum PencilState {
    DRAW_POINT,
    DRAW_FREEHAND,
    DRAW_LINEAR,
    ADJUST_CURVATURE;
}
