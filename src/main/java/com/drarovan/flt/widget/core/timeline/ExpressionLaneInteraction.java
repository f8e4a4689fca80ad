package com.drarovan.flt.widget.core.timeline;

import unnamed.InteractionHelper;

/**
 * Helps a clip's expression lane with its interactions.
 */
class ExpressionLaneInteraction implements InteractionHelper {

    private final ClipExpressionLane lane;

    ExpressionLaneInteraction(final ClipExpressionLane lane) {
        this.lane = lane;
    }
}
