/*
 * Paints a piano-roll background, but only when handed the same PitchAxis instance it was built
 * with. It can draw darker bands for the pitches the 12-entry table marks, a line at the bottom of
 * every twelfth pitch, and vertical lines at whole beats across the visible width. The three flags
 * start false, so nothing appears until a setter turns a part on, and a hit-test-only pass paints
 * nothing.
 */
package com.drarovan.flt.widget.core.timeline.renderer;

import com.drarovan.base.geom.Bounds;
import com.drarovan.flt.widget.core.timeline.PitchAxis;
import com.drarovan.flt.widget.core.timeline.TimelineWidget;
import com.drarovan.graphics.GraphicsContext;

import unnamed.NoteEditor;

/**
 * Paints the background of a piano roll when handed the roll: its pitch rows (the black keys'
 * darker), lines between the rows, and the beats.
 */
public class BackgroundRenderer extends ItemRenderer {

    /**
     * Indexed by pitch % 12; pitches whose entry is true get a band in the background colour when
     * drawKeys is set.
     */
    private static final boolean[] BLACK = { false, true, false, true, false, false, true, false, true, false, true, false };

    private final PitchAxis axis;

    private boolean drawRows;

    private boolean drawKeys;

    private boolean drawBeats;

    public BackgroundRenderer(final GraphicsContext graphics, final TimelineWidget timeline, final PitchAxis axis, final NoteEditor editor,
            final Bounds area) {
        super(graphics, timeline);
        this.axis = axis;
    }

    public void setDrawRows(final boolean value) {
        drawRows = value;
    }

    public void setDrawKeys(final boolean value) {
        drawKeys = value;
    }

    public void setDrawBeats(final boolean value) {
        drawBeats = value;
    }

    @Override
    public void render(final Object item) {
        // Identity comparison: any item other than this renderer's own axis is ignored.
        if (item != axis || isHitTestOnly()) {
            return;
        }
        final double width = timeline.getWidth();
        // Covers pitches 0 to 127; each row spans the y range between pitchToY(pitch + 1) and
        // pitchToY(pitch).
        for (int pitch = 0; pitch < 128; pitch++) {
            final double top = axis.pitchToY(pitch + 1);
            final double bottom = axis.pitchToY(pitch);
            if (drawKeys && BLACK[pitch % 12]) {
                graphics.setColor(timeline.getTheme().getBackgroundColor());
                graphics.rectangle(0.0, top, width, bottom - top);
                graphics.fill();
            }
            if (drawRows && pitch % 12 == 0) {
                graphics.setColor(timeline.getTheme().getRangeColor());
                // Flooring and adding 0.5 centres a 1-pixel line on a pixel row, e.g. a bottom of
                // 37.8 is drawn at 37.5.
                graphics.moveTo(0.0, Math.floor(bottom) + 0.5);
                graphics.lineTo(width, Math.floor(bottom) + 0.5);
                graphics.stroke();
            }
        }
        if (drawBeats) {
            graphics.setColor(timeline.getTheme().getRangeColor());
            // Starts at the first whole beat at or after the left edge, e.g. a left-edge time of
            // 3.2 gives beats 4, 5, … up to the time at the right edge; the whole path is stroked
            // once after the loop.
            for (double beat = Math.ceil(timeline.xToTime(0.0)); beat <= timeline.xToTime(width); beat += 1.0) {
                graphics.moveTo(Math.floor(timeline.timeToX(beat)) + 0.5, 0.0);
                graphics.lineTo(Math.floor(timeline.timeToX(beat)) + 0.5, timeline.getHeight());
            }
            graphics.stroke();
        }
    }
}
