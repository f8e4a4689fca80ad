/*
 * Pencil tool that draws note velocities with the mouse, driven by the state field. A plain press
 * starts DRAW_POINT, which becomes DRAW_FREEHAND once the drag passes a scaled threshold. A shift
 * press or a repeated click starts DRAW_LINEAR, where a later press either enters ADJUST_CURVATURE
 * or ends the edit. Each update calls regenerateStrokePoints, which asks the widget's
 * NoteStrokeGenerator for points between the reference and current positions, and paint draws a
 * guide for lines and curves. The event editor's pencil edit opens on a DRAW_POINT press and is
 * finished when the interaction ends or cancelled in onCancel.
 */
package com.drarovan.flt.widget.core.timeline.interaction;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.base.geom.Point;
import com.drarovan.flt.app.CursorStyles;
import com.drarovan.flt.widget.core.timeline.TimeQuantizer;
import com.drarovan.flt.widget.core.timeline.NoteSequenceWidget;
import com.drarovan.graphics.Graphics;
import com.drarovan.windowing_system.CursorStyle;

import java.util.ArrayList;
import java.util.List;

import unnamed.EventHandle;
import unnamed.MathUtil;
import unnamed.ClipCollector;
import unnamed.EditContext;
import unnamed.EventSource;
import unnamed.AutomationSource;
import unnamed.NoteStrokeGenerator;
import unnamed.Assertions;
import unnamed.Messages;
import unnamed.InteractionAction;
import unnamed.InteractionGroup;
import unnamed.Widget;
import unnamed.ReleaseEvent;
import unnamed.DragEvent;
import unnamed.DragMoveEvent;
import unnamed.MouseButton;
import unnamed.Modifiers;
import unnamed.Colors;
import unnamed.Interpolation;

public class PencilVelocityDragAction extends InteractionAction
{
    private final ClipCollector listener = new PencilClipCollector(this);
    /**
     * Models of the lane's selected events, captured at each press for automation sources and null
     * otherwise.
     */
    List points;
    /**
     * Result of the latest generation; it is fed back as previous points only in point and
     * freehand states, so freehand segments build on earlier ones.
     */
    private List strokePoints;

    // initialized when the mouse is first pressed
    private double lastX = Double.NaN;
    private double lastY = Double.NaN;

    private double currentX, currentY;

    /**
     * Press position, used for the drag threshold and as one end of the guide line.
     */
    private DoublePoint startPoint;
    /**
     * Latest drag position while not adjusting curvature; it stays fixed during curvature
     * adjustment, and whether it is set decides what a second press in line mode does.
     */
    private DoublePoint endPoint;

    private PencilState state = PencilState.DRAW_POINT;

    /**
     * Bend in the range -1 to 1; zero draws a straight line.
     */
    private double curvature = 0;

    private final EditContext context;


    public PencilVelocityDragAction(EditContext context)
    { this.context = context; }


    public NoteSequenceWidget getSequenceWidget()
    { return (NoteSequenceWidget) super.getWidget(); }


    @Override
    public String getDrawVelocityTooltip(double x, double y, Modifiers modifiers)
    {
        // Returns null with shift held, when the set-velocity tooltip describes the ramp instead.
        if (!modifiers.isShift())
        { return Messages.getText("mouse.pencil.draw_velocity.desc"); }

        return null;
    }


    @Override
    public String getSetVelocityTooltip(double x, double y, Modifiers modifiers)
    {
        if (modifiers.isShift())
        { return Messages.getText("mouse.pencil.draw_velocity_ramp.desc"); }

        return Messages.getText("mouse.pencil.set_velocity.desc");
    }


    @Override
    public void describeInteractions(InteractionGroup tooltipBuilder)
    {
        super.describeInteractions(tooltipBuilder);

        // The curvature hint is only offered once a line is under way.
        if (state == PencilState.DRAW_LINEAR || state == PencilState.ADJUST_CURVATURE)
        {
            tooltipBuilder.addInteraction(Messages.getText("mouse.pencil.adjust_curvature.desc"), MouseButton.MENU, Modifiers.NONE, 0);
        }
    }


    @Override
    protected String getHelpText(Modifiers modifiers)
    {
        return super.getHelpText(modifiers);
    }


    @Override
    public void onMousePressed(DragEvent mouseEvent)
    {
        assert (Assertions.check(mouseEvent != null));

        NoteSequenceWidget widget = getSequenceWidget();
        EventSource lane = widget.getEventSource();

        // store current state of selection
        if (lane.getSource() instanceof AutomationSource)
        {
            points = new ArrayList();
            for (EventHandle event : (List<EventHandle>) lane.getSelection().getValue())
            {
                points.add(event.getModel());
            }
        }
        else
        {
            points = null;
        }

        if (state == PencilState.DRAW_POINT)
        {
            startPoint = mouseEvent.getPosition();
            widget.getEventEditor().beginPencilEdit(context);
            DragEvent dme = mouseEvent;

            // A shift press or a repeated click starts a line: the press point becomes both the
            // current and the reference point, so the line starts here.
            if (dme.getModifiers().isShift() || mouseEvent.getRepeatCount() > 0)
            {
                state = PencilState.DRAW_LINEAR;
                updateCurrentPoint(dme);
                rememberReferencePoint();
            }
            else
            {
                // A plain press draws at once, so a click without any drag still sets a velocity.
                updateFromEvent(dme);
            }

        }
        else if (state == PencilState.DRAW_LINEAR)
        {
            // Second press of a line: if an end point has been dragged, later drags bend the line;
            // without one, the edit is closed.
            if (endPoint != null)
            {
                state = PencilState.ADJUST_CURVATURE;
            }
            else
            {
                getSequenceWidget().getEventEditor().finishPencilEdit();
                endInteraction();
            }
        }
    }


    @Override
    public void onMouseReleased(ReleaseEvent mouseEvent)
    {
        // A release in DRAW_LINEAR is ignored, so the line stays open until the next press; the
        // other states regenerate one final time and close the edit.
        if (state == PencilState.DRAW_POINT || state == PencilState.DRAW_FREEHAND
                || state == PencilState.ADJUST_CURVATURE)
        {
            regenerateStrokePoints(mouseEvent.getModifiers());

            getSequenceWidget().getEventEditor().finishPencilEdit();
            endInteraction();
        }
    }


    @Override
    public void onMouseDragged(DragMoveEvent mouseEvent)
    {
        if (state == PencilState.DRAW_POINT)
        {
            double distance = mouseEvent.getPosition().distanceTo((Point) startPoint);
            // Moves below the threshold keep the press a point edit; freehand drawing starts only
            // beyond it.
            if (distance >= getDragThreshold())
            {
                state = PencilState.DRAW_FREEHAND;
            }
        }
        else if (state == PencilState.DRAW_LINEAR)
        {
            // Each move in line mode clears the previous preview, so only the line to the newest
            // position remains.
            getSequenceWidget().getEventEditor().resetPencilEdit();
        }


        if (state != PencilState.ADJUST_CURVATURE)
        {
            // remember end point of mouse drag to draw the line
            endPoint = mouseEvent.getPosition();
        }
        else
        {
            computeCurvature(mouseEvent);
        }

        if (state != PencilState.DRAW_POINT)
        {
            updateFromEvent(mouseEvent);
        }
    }


    private void computeCurvature(DragEvent mouseEvent)
    {
        double delta = 0;
        // The sign follows the line's direction: with the end point at y 200 and the mouse at y
        // 150, a left-to-right line gets delta 50 and curvature 0.5, while a right-to-left line
        // gets -0.5.
        if (endPoint.getX() >= startPoint.getX())
        {
            delta = endPoint.getY() - mouseEvent.getY();
        }
        else
        {
            delta = mouseEvent.getY() - endPoint.getY();
        }

        // Each 100 units of vertical movement give one full unit of curvature, capped at -1 and 1.
        curvature = MathUtil.clamp(delta / 100, -1, 1);
    }


    @Override
    protected void onBegin()
    {
        super.onBegin();
    }


    @Override
    protected void onEnd()
    {
        super.onEnd();
    }


    @Override
    public void onCancel()
    {
        // The pending pencil edit is cancelled before the base class handles the cancel.
        NoteSequenceWidget widget = getSequenceWidget();
        widget.getEventEditor().cancelPencilEdit();
        super.onCancel();
    }


    /**
     * Five units scaled by the widget, the same scaling used for the stroke continuity range.
     */
    protected long getDragThreshold()
    { return getSequenceWidget().scaleLength((long) 5); }


    @Override
    public boolean capturesMouse()
    { return true; }


    @Override
    public boolean handlesMouseRelease()
    { return true; }


    @Override
    public CursorStyle getDragCursorStyle(double x, double y, Modifiers modifiers)
    {
        if (state == PencilState.DRAW_LINEAR)
        {
            return CursorStyles.PENCIL_LINE;
        }
        if (state == PencilState.ADJUST_CURVATURE)
        {
            return CursorStyles.CURVATURE;
        }
        return CursorStyles.PENCIL;
    }


    @Override
    public CursorStyle getHoverCursorStyle(double x, double y, Modifiers modifiers)
    {
        if (modifiers.isShift())
        { return CursorStyles.PENCIL_LINE; }
        return CursorStyles.PENCIL;
    }


    public double snapToGrid(double a_x, Modifiers modifiers)
    {
        NoteSequenceWidget sequenceWidget = getSequenceWidget();
        // Converts a pixel x to time; only straight lines snap it to the grid, so freehand strokes
        // keep the exact pointer time.
        double x = sequenceWidget.toTime(a_x);
        if (state == PencilState.DRAW_LINEAR)
        {
            x = sequenceWidget.snapTime(x, modifiers);
        }
        return x;
    }


    protected void updateFromEvent(DragEvent dme)
    {
        // While curvature is adjusted, the current point stays at the line's end and only the bend
        // changes.
        if (state != PencilState.ADJUST_CURVATURE)
        {
            updateCurrentPoint(dme);
        }
        regenerateStrokePoints(dme.getModifiers());

        // Point and freehand strokes move the reference after each update, so the next segment
        // starts where this one ended; lines keep the press point as their reference.
        if (state == PencilState.DRAW_POINT || state == PencilState.DRAW_FREEHAND)
        {
            rememberReferencePoint();
        }
    }


    private void rememberReferencePoint()
    {
        lastX = currentX;
        lastY = currentY;
    }


    private void updateCurrentPoint(DragEvent dme)
    {
        currentX = dme.getX();
        currentY = quantizeValue(dme.getY(), dme.getModifiers());
    }


    private void regenerateStrokePoints(Modifiers modifiers)
    {
        NoteSequenceWidget widget = getSequenceWidget();

        NoteStrokeGenerator generator = widget.getStrokeGenerator();

        List previousPoints = (state == PencilState.DRAW_FREEHAND || state == PencilState.DRAW_POINT)
                ? strokePoints : null;
        double pencilContinuity = 4;

        double xCurrent, xLast;

        // The range pushes both ends of the drawn span outward. If it scales to 4, currentX 100
        // and lastX 120 give xCurrent at x 96 and xLast at x 124, and with no reference the ends
        // are 104 and 96.
        long range = getSequenceWidget().scaleLength((long) pencilContinuity);

        // if first point has NaN X, then ignore continuity
        if (Double.isNaN(lastX))
        {
            xCurrent = snapToGrid(currentX + range, modifiers);
            xLast = snapToGrid(currentX - range, modifiers);
        }
        else
        {
            if (currentX < lastX)
            {
                xCurrent = snapToGrid(currentX - range, modifiers);
                xLast = snapToGrid(lastX + range, modifiers);
            }
            else
            {
                xCurrent = snapToGrid(currentX + range, modifiers);
                xLast = snapToGrid(lastX - range, modifiers);
            }
        }
        // if the last point has NaN Y, then ignore continuity in the current stroke
        double backstepY = Double.isNaN(lastY) ? currentY : lastY;

        strokePoints = generator.generate(currentY, xCurrent, backstepY, xLast, curvature, listener, previousPoints);

        widget.repaint();
    }


    protected double quantizeValue(double value, Modifiers modifiers)
    {
        // The step count is the scale factor times 4, truncated to int; a scale factor of 1.5
        // gives 6.
        return TimeQuantizer.quantize(getSequenceWidget().getValueRange(), value,
                (int) (getSequenceWidget().getScaleFactor() * 4), false);
    }


    @Override
    protected boolean drawsOverlay()
    { return true; }


    @Override
    protected void paint(Graphics g)
    {
        super.paint(g);

        if ((state == PencilState.DRAW_LINEAR || state == PencilState.ADJUST_CURVATURE)
                && startPoint != null && endPoint != null)
        {
            double targetThickness = getSequenceWidget().getScaleFactor();
            g.setLineWidth(targetThickness);
            g.setDash(new double[] {2 * targetThickness, 2 * targetThickness});
            g.setColor(Colors.GUIDE_LINE);

            if (curvature == 0)
            {
                g.moveTo(startPoint);
                g.lineTo(endPoint);
            }
            else
            {
                double start, end;
                double startY, endY;
                // Orders the endpoints left to right so the sampling loop can step upward: a start
                // of (50, 10) and an end of (20, 40) become start 20 at y 40 and end 50 at y 10.
                if (startPoint.getX() <= endPoint.getX())
                {
                    start = startPoint.getX();
                    end = endPoint.getX();

                    startY = startPoint.getY();
                    endY = endPoint.getY();
                }
                else
                {
                    start = endPoint.getX();
                    end = startPoint.getX();

                    startY = endPoint.getY();
                    endY = startPoint.getY();
                }

                g.moveToCoordinates(start, startY);

                for (double x = start; x <= end; x += 1)
                {
                    g.lineToCoordinates(x, Interpolation.curve(x, start, end, startY, endY, curvature));
                }
            }

            g.stroke();
        }
    }


    @Override
    public Widget getWidget()
    { return getSequenceWidget(); }

}
