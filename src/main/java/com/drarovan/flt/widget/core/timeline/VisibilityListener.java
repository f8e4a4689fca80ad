/*
 * Adapts item-visibility requests for the timeline editor. makeItemVisible casts each item to
 * CoreNode and hands it to handleVisible, whose body is empty here. An item that is not a CoreNode
 * fails the cast with a ClassCastException.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.ramona.core.CoreNode;

import unnamed.ItemVisibilityHandler;

class VisibilityListener implements ItemVisibilityHandler {
    public void handleVisible(CoreNode p0) {
    }

    @Override
    public void makeItemVisible(Object p0) {
        this.handleVisible((CoreNode) p0);
    }

    VisibilityListener(TimelineEditor outer) {
        this.owner = outer;
    }

    final TimelineEditor owner;
}
