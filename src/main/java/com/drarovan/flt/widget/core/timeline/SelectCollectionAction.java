/*
 * Selects a fixed collection of elements when the click action is performed, and shows the select
 * cursor at any position over it. perform runs the base ClickAction behaviour first, then passes
 * the collection given at construction to the selection target.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.windowing_system.MouseCursor;

import java.util.Collection;

import unnamed.InputModifiers;
import unnamed.Messages;
import unnamed.SelectionTarget;

public class SelectCollectionAction extends ClickAction {
    public SelectCollectionAction(SelectionTarget owner, Collection elements) {
        this.owner = owner;
        this.elements = elements;
    }

    @Override
    protected void perform() {
        // The base perform runs before the selection is changed.
        super.perform();
        this.owner.select(this.elements);
    }

    @Override
    public MouseCursor getCursor(double x, double y, InputModifiers cursor) {
        return Messages.SELECT_CURSOR;
    }

    private final SelectionTarget owner;
    private final Collection elements;
}
