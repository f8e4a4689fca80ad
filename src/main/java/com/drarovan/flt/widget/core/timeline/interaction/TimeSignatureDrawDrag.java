/*
 * Pencil tool that places a time-signature marker. Committing a range moves the signature model's
 * spread renderer to the range's left edge, and previewing does nothing. The renderer is looked up
 * from the widget on each call.
 */
package com.drarovan.flt.widget.core.timeline.interaction;

import com.drarovan.flt.widget.core.timeline.AbstractTimelineWidget;
import com.drarovan.flt.widget.core.timeline.SignatureModel;

import unnamed.InputModifiers;
import unnamed.Messages;
import unnamed.SpreadRenderer;
import unnamed.Widget;

public class TimeSignatureDrawDrag extends PencilDrawAction {

    public TimeSignatureDrawDrag(double minDistance) {
        super(minDistance);
    }

    public SignatureModel getWidget() {
        return (SignatureModel) super.getWidget();
    }

    @Override
    protected void commitRange(double left, double width, boolean throwaway) {
        SpreadRenderer section = getSignatureLane();
        section.setPosition(left);
    }

    protected SpreadRenderer getSignatureLane() {
        return getWidget().getSpreadRenderer();
    }


    @Override
    protected void previewRange(double left, double right, boolean selection) {
    }

    @Override
    public String getDragDescription(double x, double y, InputModifiers modifiers) {
        return Messages.get("mouse.pencil.draw_time_signature_marker.desc");
    }

    /**
     * Returns the signature widget rather than a distance value.
     */
    public AbstractTimelineWidget getDragThreshold() {
        return getWidget();
    }

    @Override
    public Widget getHost() {
        return getWidget();
    }
}
