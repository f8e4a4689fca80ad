/*
 * Multi-value drag that writes edits into a clip expression lane through its EventWriter. Live and
 * committed edits both send the lane's track name, the original and new values, the edit scope,
 * the left flag and the rate, and a commit also repaints the lane. The snapper is the lane's clip,
 * and the host and the timeline widget both resolve to the lane.
 */
package com.drarovan.flt.widget.core.timeline.interaction;

import com.drarovan.flt.widget.core.timeline.AutomationTimelineBase;
import com.drarovan.flt.widget.core.timeline.ClipExpressionLane;

import unnamed.EventWriter;
import unnamed.Snapper;
import unnamed.Widget;
import unnamed.WriteTarget;

public class TrackWriteDrag extends AbstractMultiDrag {
    public TrackWriteDrag(WriteTarget operation) {
    }

    public ClipExpressionLane getTrackModel() {
        return (ClipExpressionLane) super.getTimelineWidget();
    }

    protected EventWriter getEventWriter() {
        return getTrackModel().getWriter();
    }

    @Override
    protected void applyEdit(double[] originalValues, double[] newValues, boolean changedOnly, boolean left, double rate) {


        String propertyName = getTrackModel().getTrackName();
        EventWriter propagator = getEventWriter();
        // The changedOnly flag is not part of the writer call; getEditScope supplies the scope
        // instead.
        propagator.applyEdit(propertyName, originalValues, newValues, getEditScope(), left, rate);
    }

    @Override
    protected void commitEdit(double[] beginEvents, double[] events, boolean changedOnly, boolean left, double rate) {

        ClipExpressionLane trackModel = getTrackModel();

        String propertyName = trackModel.getTrackName();
        EventWriter propagator = getEventWriter();

        propagator.commitEdit(propertyName, beginEvents, events, getEditScope(), left, rate);
        // Only the commit path requests a repaint here.
        trackModel.requestRepaint();
    }

    @Override
    public Snapper getSnapper() {
        return getTrackModel().getClip();
    }

    @Override
    public AutomationTimelineBase getTimelineWidget() {
        return getTrackModel();
    }

    @Override
    public Widget getHost() {
        return getTrackModel();
    }
}
