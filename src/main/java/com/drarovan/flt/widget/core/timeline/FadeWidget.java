package com.drarovan.flt.widget.core.timeline;

import java.util.Collections;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.flt.widget.core.timeline.interaction.ClipFadeCurveDragAction;
import com.drarovan.flt.widget.core.timeline.interaction.ClipFadeDragAction;
import com.drarovan.flt.widget.core.timeline.interaction.DelegatingDrag;
import com.drarovan.flt.widget.core.timeline.interaction.DragHandler;
import com.drarovan.graphics.GraphicsContext;

import unnamed.AudioEvent;
import unnamed.Interaction;
import unnamed.Interpolation;

/**
 * A lane that shows the fades of its audio events, in each event's rectangle: the fade in rising
 * from the bottom at the event's start to the top at the fade's end, the fade out falling from
 * the top to the bottom at the event's end, each bent by its curve value (1 straight). A handle at
 * the top of each fade's inner end drags its time (ClipFadeDragAction), one on the middle of a
 * fade with a length its curve (ClipFadeCurveDragAction).
 */
public abstract class FadeWidget extends SignatureModel {

    /**
     * The side of a fade's handles, in pixels.
     */
    static final double HANDLE_SIZE = 6.0;

    private static final int SEGMENTS = 16;

    /**
     * The point of the fade (the fade out with fadeOut) at the fraction of it from the event's
     * edge, in the event's rectangle.
     */
    private DoublePoint fadePoint(final AudioEvent event, final boolean fadeOut, final DoubleRectangle bounds, final double fraction) {
        final double edge = fadeOut ? event.getEnd() : event.getStart();
        final double inner = fadeOut ? event.getEnd() - Math.max(0.0, event.getFadeOut()) : event.getStart() + Math.max(0.0, event.getFadeIn());
        final double curvature = (fadeOut ? event.getCurveOut() : event.getCurveIn()) - 1.0;
        return new DoublePoint(timeToX(edge + (inner - edge) * fraction),
            Interpolation.curve(fraction, 0.0, 1.0, bounds.getBottom(), bounds.getY(), curvature));
    }

    /**
     * Draws the fades of the event and their handles in its rectangle.
     */
    protected void paintFades(final GraphicsContext g, final AudioEvent event, final DoubleRectangle bounds) {
        g.setColor(getTheme().getBackgroundColor());
        g.setLineWidth(1.0);
        for (final boolean fadeOut : new boolean[] { false, true }) {
            final DoublePoint time = fadePoint(event, fadeOut, bounds, 1.0);
            g.fillRect(time.getX() - HANDLE_SIZE / 2, bounds.getY(), HANDLE_SIZE, HANDLE_SIZE);
            if (time.getX() != fadePoint(event, fadeOut, bounds, 0.0).getX()) {
                g.moveTo(fadePoint(event, fadeOut, bounds, 0.0));
                for (int i = 1; i <= SEGMENTS; i++) {
                    g.lineTo(fadePoint(event, fadeOut, bounds, (double) i / SEGMENTS));
                }
                g.stroke();
                final DoublePoint curve = fadePoint(event, fadeOut, bounds, 0.5);
                g.fillRect(curve.getX() - HANDLE_SIZE / 2, curve.getY() - HANDLE_SIZE / 2, HANDLE_SIZE, HANDLE_SIZE);
            }
        }
    }

    private static boolean near(final DoublePoint point, final double x, final double y) {
        return Math.abs(point.getX() - x) <= HANDLE_SIZE / 2 && Math.abs(point.getY() - y) <= HANDLE_SIZE / 2;
    }

    /**
     * The drag of the fade handle of the event at the point, in the event's rectangle; null when
     * none is there. It edits the event alone and makes it the selection.
     */
    protected Interaction createFadeInteraction(final DoublePoint point, final AudioEvent event, final DoubleRectangle bounds) {
        DragHandler handler = null;
        for (final boolean fadeOut : new boolean[] { false, true }) {
            final DoublePoint time = fadePoint(event, fadeOut, bounds, 1.0);
            final DoublePoint curve = fadePoint(event, fadeOut, bounds, 0.5);
            if (handler == null && near(point, time.getX(), bounds.getY() + HANDLE_SIZE / 2)) {
                handler = new ClipFadeDragAction(this, getProject(), event, xToTime(point.getX()), fadeOut);
            } else if (handler == null && time.getX() != fadePoint(event, fadeOut, bounds, 0.0).getX()
                && near(point, curve.getX(), curve.getY())) {
                handler = new ClipFadeCurveDragAction(this, getProject(), event, fadeOut, point.getY(), bounds.getBottom() - bounds.getY());
            }
        }
        return handler == null ? null : new DelegatingDrag(handler, event, Collections.singletonList(event), getProject(), true, false);
    }
}
