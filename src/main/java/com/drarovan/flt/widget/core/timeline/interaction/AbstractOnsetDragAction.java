/*
 * Base for onset drag handlers; subclasses inherit getSelectionKinds, which reports only the onset
 * start, end and velocity kinds as one shared array.
 */
package com.drarovan.flt.widget.core.timeline.interaction;

import unnamed.OnsetStartKind;
import unnamed.OnsetEndKind;
import unnamed.OnsetVelocityKind;
import unnamed.SelectionKind;

public abstract class AbstractOnsetDragAction extends DragHandler
{
    public static final SelectionKind[] SELECTION_KINDS = {OnsetStartKind.get(), OnsetEndKind.get(),
            OnsetVelocityKind.getInstance()};


    @Override
    public SelectionKind[] getSelectionKinds()
    {
        return SELECTION_KINDS;
    }
}
