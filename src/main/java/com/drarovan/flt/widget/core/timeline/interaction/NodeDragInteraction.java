package com.drarovan.flt.widget.core.timeline.interaction;

import java.util.Collections;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.flt.widget.core.timeline.AutomationTimelineBase;
import com.drarovan.ramona.core.Widget;

import unnamed.EditSession;

/**
 * A drag of one node of the model (an automation point) by a handler, outside any selection.
 */
public class NodeDragInteraction extends DelegatingDrag {

    private final EditSession session;

    public NodeDragInteraction(final AutomationTimelineBase lane, final Widget node, final DragHandler handler, final DoublePoint press,
            final EditSession session, final boolean autoSelect) {
        super(handler, node, Collections.singletonList(node), null, autoSelect, false);
        this.session = session;
    }

    public EditSession getSession() {
        return session;
    }
}
