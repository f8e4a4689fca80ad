/*
 * Adds a timeline lane that draws a beat grid and beat markers over audio events, and turns clicks
 * and drags into beat-marker insert, delete, move and slide actions and into stretch drags. Hit
 * testing does not use stored geometry. Each query renders the lane offscreen through a hit-test
 * renderer (BeatMarkerHitTest, EventHitTest, StretchRegionHitTest or BeatMarkerAreaQuery) and then
 * reads back what lay under the point or area. Events in StretchMode.RAW, and points outside the
 * handled zones, go to the EventLane behaviour. createPressHandler stores pressTime, and
 * getContextAction reads it to hold back marker deletion until the double-click interval has
 * passed.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.IntRectangle;
import com.drarovan.flt.app.CursorStyles;
import com.drarovan.flt.widget.core.timeline.interaction.AbstractBeatMarkerDragAction;
import com.drarovan.flt.widget.core.timeline.interaction.DelegatingDrag;
import com.drarovan.flt.widget.core.timeline.interaction.DragHandler;
import com.drarovan.flt.widget.core.timeline.interaction.InsertAndMoveBeatMarkersDragAction;
import com.drarovan.flt.widget.core.timeline.interaction.MoveBeatMarkersDragAction;
import com.drarovan.flt.widget.core.timeline.interaction.SelectionEventDragAction;
import com.drarovan.flt.widget.core.timeline.interaction.SlideBeatMarkersDragAction;
import com.drarovan.flt.widget.core.timeline.interaction.StretchNoteDragAction;
import com.drarovan.flt.widget.core.timeline.renderer.BeatGridRenderer;
import com.drarovan.flt.widget.core.timeline.renderer.BeatMarkerAreaQuery;
import com.drarovan.flt.widget.core.timeline.renderer.BeatMarkerHitTest;
import com.drarovan.flt.widget.core.timeline.renderer.BeatMarkerRenderer;
import com.drarovan.flt.widget.core.timeline.renderer.EventHitTest;
import com.drarovan.flt.widget.core.timeline.renderer.EventRenderer;
import com.drarovan.flt.widget.core.timeline.renderer.NoteEventRenderer;
import com.drarovan.flt.widget.core.timeline.renderer.RenderHitTest;
import com.drarovan.flt.widget.core.timeline.renderer.StretchRegionHitTest;
import com.drarovan.flt.widget.core.timeline.renderer.StretchRegionRenderer;
import com.drarovan.graphics.Graphics;
import com.drarovan.graphics.OffscreenGraphics;
import com.drarovan.ramona.core.ChangeTracking;
import com.drarovan.ramona.core.Project;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import unnamed.AudioEvent;
import unnamed.BeatMarker;
import unnamed.BeatMarkerHit;
import unnamed.BeatMarkerList;
import unnamed.BeatUtilsConst;
import unnamed.ContextAction;
import unnamed.DragPressHandler;
import unnamed.EditablePlacement;
import unnamed.EventItem;
import unnamed.EventPlacement;
import unnamed.InputModifiers;
import unnamed.LaneHost;
import unnamed.LaneView;
import unnamed.Messages;
import unnamed.MouseButton;
import unnamed.MouseDrag;
import unnamed.PressHandler;
import unnamed.StretchMode;
import unnamed.StretchRegion;
import unnamed.StretchRegionHit;
import unnamed.Timebase;
import unnamed.TimelineContent;
import unnamed.WidgetChecks;

public class BeatMarkerWidget extends EventLane implements LaneHost {
    /**
     * Builds through the protected constructor. It runs initialize and then completeInit in that
     * order, and the validity assertion only runs when assertions are enabled.
     */
    public static BeatMarkerWidget create(boolean maximized, TimelineContent context) {
        BeatMarkerWidget instance = new BeatMarkerWidget();
        instance.initialize(maximized, context);
        instance.completeInit();
        assert WidgetChecks.isValid(instance.getInitState());
        return instance;
    }

    protected BeatMarkerWidget() {
    }

    /**
     * The base lane state must exist before setupLane runs, so initLane comes first.
     */
    protected final void initialize(boolean maximized, TimelineContent context) {
        super.initLane(maximized, context);
        setupLane();
    }

    @Override
    public LaneView createView(boolean alwaysRun, boolean cvMeter) {
        return super.createView(alwaysRun, cvMeter);
    }

    @Override
    protected int getMinimumHeight() {
        // The minimum height is two scaled units of 11; if scaleSize(11) yields 11, the lane is at
        // least 22 pixels tall.
        return (int) (scaleSize(11L) * 2L);
    }

    @Override
    protected void paint(Graphics graphics, double displayOffset, double y, IntRectangle canvasSize,
                         boolean drawFocus) {
        // Paints in layers: the grid first, then markers with lines and labels, both without
        // background so they don't hide each other, and the superclass paint last so its output
        // lands on top.
        Timebase timebase = getTimebase();
        BeatGridRenderer ruler = new BeatGridRenderer(graphics, this, this, timebase, canvasSize);
        ruler.setFocused(drawFocus);
        ruler.setDrawBackground(false);
        renderContent(getContent(), ruler, displayOffset, y);
        BeatMarkerRenderer markers = new BeatMarkerRenderer(graphics, this, this, timebase, canvasSize);
        markers.setDrawLines(true);
        markers.setDrawLabels(true);
        markers.setFocused(drawFocus);
        markers.setDrawBackground(false);
        renderContent(getContent(), markers, displayOffset, y);
        super.paint(graphics, displayOffset, y, canvasSize, drawFocus);
    }

    @Override
    protected ContextAction getContextAction(double xPos, double yPos, InputModifiers cursor) {
        IntRectangle canvasPos = getVisibleArea();
        OffscreenGraphics renderer = new
                OffscreenGraphics(this.getSurface().getGraphicsDevice(), -canvasPos.getX(),
                -canvasPos.getY(), true);
        // Despite their names, xOff and yOff are the beats at the left and right edges of the
        // visible area, used as the beat range to render.
        double xOff = this.xToBeat(canvasPos.getX());
        double yOff = this.xToBeat(canvasPos.getRight());
        EventRenderer context = new EventRenderer(renderer, this, this, this.getTimebase(),
                canvasPos, this.getMarkerAreaHeight(), this.getEventAreaHeight());
        EventHitTest tsHits = new EventHitTest(context,
                new DoublePoint(xPos, yPos), cursor);
        this.renderEvents(tsHits, xOff, yOff, this.getEventSource(), false, false);
        EventItem timeSignatureHit = (EventItem) tsHits.getHit();
        // Read-only events count as no hit, so they fall through to the superclass action.
        AudioEvent eventHit = timeSignatureHit != null && !timeSignatureHit.isReadOnly()
                ? (AudioEvent) timeSignatureHit.getEvent() : null;

        ContextAction result;
        if (eventHit != null && !eventHit.getStretchMode().equals(StretchMode.RAW)) {
            final BeatMarkerList beatEvent = eventHit.getBeatMarkers();
            BeatMarkerRenderer beatMarkers = new BeatMarkerRenderer(renderer, this, this, this.getTimebase(), canvasPos);
            BeatMarkerHitTest insertContext = new BeatMarkerHitTest(beatMarkers, new DoublePoint(xPos, yPos), cursor);
            this.renderContent(this.getContent(), insertContext, xOff, yOff);
            BeatMarkerHit beatMarkerHit = (BeatMarkerHit) insertContext.getHit();
            if (beatMarkerHit == null) {
                // The insert position is computed when the action runs. The click x is snapped,
                // then converted into the event's own beats from either the hit placement's start
                // or the event's position, depending on isPlacementRelative.
                result = new ContextAction(Messages.getString("mouse.beat_marker" +
                        ".insert.desc"),
                        (ctx) -> {
                            double beat = this.snapBeat(this.xToPosition(xPos), cursor);
                            double signatureBeat;
                            if (this.isPlacementRelative()) {
                                signatureBeat =
                                        BeatUtilsConst.toEventBeat(tsHits.getHitPlacement().getStart(), beat,
                                                eventHit.getBeatMap());
                            } else {
                                signatureBeat =
                                        BeatUtilsConst.toEventBeat(eventHit.getPosition(), beat,
                                                eventHit.getBeatMap());
                            }

                            beatEvent.insertAt(signatureBeat);
                        });
            } else {
                BeatMarker beatMarker = beatMarkerHit.getMarker();
                // Deleting is only offered once the double-click interval since the last press has passed
                if (System.currentTimeMillis() - this.pressTime > this.getEnvironment().getPreferences().getDoubleClickTime() && beatEvent.indexOf(beatMarker) >= 0 && !beatMarker.isLocked() && !beatMarker.isImplicit()) {
                    result = new ContextAction(Messages.getString("mouse.beat_marker" +
                            ".delete.desc"),
                            (ctx) -> {
                                beatEvent.remove(beatMarker);
                            });
                } else {
                    // A marker was hit but can't be deleted yet (too soon after the press, gone
                    // from the list, locked or implicit), so no action is offered and the
                    // superclass is not consulted.
                    result = null;
                }
            }
        } else {
            result = super.getContextAction(xPos, yPos, cursor);
        }

        // Every branch reaches this point, so the offscreen graphics is released once, whatever
        // the result.
        renderer.dispose();
        return result;
    }

    @Override
    protected void paintOverlay(Graphics renderer, double displayOffset, double y, IntRectangle originalArea) {
        super.paintOverlay(renderer, displayOffset, y, originalArea);
        this.getTimebase();
        this.refreshMarkers();
    }

    @Override
    public PressHandler createPressHandler(double xPos, double yPos, InputModifiers cursor, DoubleRectangle area,
                                           int y) {
        // Epoch milliseconds of this press, which getContextAction compares with the double-click
        // time before it offers a delete.
        this.pressTime = System.currentTimeMillis();
        MouseDrag sdn = this.startDrag(MouseButton.SELECTION, xPos, yPos,
                cursor, y);
        // A drag recognised by startDrag is wrapped so that press and drag are handled together;
        // otherwise normal lane press handling applies.
        return sdn != null ?
                new DragPressHandler(this, sdn, xPos, yPos, cursor) :
                super.createPressHandler(xPos, yPos, cursor, area, y);
    }

    @Override
    protected MouseDrag createDrag(MouseButton buttons, DoublePoint relPos, InputModifiers cursor,
                                   double xOffset, double yOffset,
                                   Graphics renderer, IntRectangle area) {
        // Only primary-button presses below the marker area get special handling. The marker under
        // the point is found first, then the audio event. Tall enough non-RAW events give a marker
        // drag or a stretch-region drag; otherwise the stretch modifier starts a note stretch, and
        // everything else goes to the superclass.
        if (buttons == MouseButton.SELECTION && relPos.getY() > this.getMarkerAreaHeight()) {
            TimelineContent context = this.getContent();
            Timebase timebase = this.getTimebase();
            BeatMarkerRenderer beatMarkers = new BeatMarkerRenderer(renderer, this, this, timebase, area);
            BeatMarkerHitTest insertContext = new BeatMarkerHitTest(beatMarkers,
                    relPos, cursor);
            this.renderContent(context, insertContext, xOffset, yOffset);
            BeatMarkerHit currentBeatMarkerHit = (BeatMarkerHit) insertContext.getHit();
            BeatMarker currentBeatMarker = null;
            if (currentBeatMarkerHit != null) {
                currentBeatMarker = currentBeatMarkerHit.getMarker();
            }

            // The drag anchor is the hit marker's beat when a marker is under the point, and
            // otherwise the timeline position under x.
            double space = currentBeatMarkerHit != null ?
                    insertContext.getHitBeat() : this.xToPosition(relPos.getX());
            NoteEventRenderer noteRenderer = new NoteEventRenderer(renderer, this, this, timebase,
                    area.toDoubleRectangle(), this.getMarkerAreaHeight(), this.getEventAreaHeight());
            EventHitTest markerHitTest = new EventHitTest(noteRenderer
                    , relPos, cursor);
            this.renderEvents(markerHitTest, xOffset, yOffset,
                    this.getEventSource(), false, false);
            EventItem ts = (EventItem) markerHitTest.getHit();
            AudioEvent tsHit = ts == null ? null : (AudioEvent) ts.getEvent();
            if (tsHit == null || tsHit.getStretchMode().equals(StretchMode.RAW)) {
                return super.createDrag(buttons, relPos, cursor, xOffset,
                        yOffset, renderer, area);
            } else {
                DoubleRectangle area2 = markerHitTest.getHitBounds();
                double zeroY = area2.getY();
                // Marker and stretch-region drags need the event's hit bounds to be taller than
                // the minimum stretch height; on shorter events only the modifier path below can
                // start a stretch.
                if (area2.getBottom() - zeroY > this.getMinimumStretchHeight()) {
                    if (currentBeatMarker != null) {
                        return this.createBeatMarkerDrag(relPos, cursor, currentBeatMarkerHit, space);
                    }

                    MouseDrag dragHandler = this.createStretchRegionDrag(renderer, area,
                            relPos, cursor, ts, xOffset, yOffset);
                    // A null result means no stretch region lies under the point, so the checks
                    // below still run.
                    if (dragHandler != null) {
                        return dragHandler;
                    }
                }

                if (this.isStretchModifier(cursor)) {
                    double beat = this.xToBeat(relPos.getX());
                    // Both edge flags are false here, unlike createStartStretch (true, false) and
                    // createEndStretch (false, true).
                    StretchNoteDragAction handler =
                            new StretchNoteDragAction(this, ts, beat, null,
                                    false, false);
                    return new SelectionEventDragAction(this, ts,
                            handler, relPos,
                            timebase, false, true);
                } else {
                    return super.createDrag(buttons, relPos, cursor, xOffset,
                            yOffset, renderer, area);
                }
            }
        } else {
            return super.createDrag(buttons, relPos, cursor, xOffset, yOffset,
                    renderer, area);
        }
    }

    @Override
    protected boolean canStretch() {
        // Stretching is enabled for every event on this lane, and isCreateGesture below never
        // reports a create gesture.
        return true;
    }

    @Override
    protected boolean isCreateGesture(InputModifiers cursor) {
        return false;
    }

    @Override
    protected DragHandler createStartStretch(DoublePoint relPos, InputModifiers cursor,
                                             RenderHitTest renderResult) {
        EventHitTest rhitResult = (EventHitTest) renderResult;
        EventItem hit = (EventItem) rhitResult.getHit();
        double beat = rhitResult.getHitBeat();
        return new StretchNoteDragAction(this, hit, beat,
                null, true, false);
    }

    @Override
    protected DragHandler createEndStretch(DoublePoint relPos, InputModifiers cursor,
                                           RenderHitTest renderResult) {
        EventHitTest rhitResult = (EventHitTest) renderResult;
        EventItem hit = (EventItem) rhitResult.getHit();
        // The end edge is the hit beat plus the item's duration; a hit at beat 4 on an item 2
        // beats long anchors the stretch at beat 6.
        double beat = rhitResult.getHitBeat() + hit.getDuration();
        return new StretchNoteDragAction(this, hit, beat,
                null, false, true);
    }

    @Override
    protected MouseDrag createInsertDrag(MouseButton buttons, DoublePoint relPos,
                                         InputModifiers cursor, double xOffset, double yOffset,
                                         Graphics renderer, IntRectangle area) {
        if (buttons == MouseButton.SELECTION && relPos.getY() > this.getMarkerAreaHeight()) {
            TimelineContent context = this.getContent();
            Timebase timebase = this.getTimebase();
            BeatMarkerRenderer beatMarkers = new BeatMarkerRenderer(renderer, this, this, timebase, area);
            BeatMarkerHitTest insertContext = new BeatMarkerHitTest(beatMarkers,
                    relPos, cursor);
            this.renderContent(context, insertContext, xOffset, yOffset);
            BeatMarkerHit currentBeatMarkerHit = (BeatMarkerHit) insertContext.getHit();
            if (currentBeatMarkerHit == null) {
                NoteEventRenderer noteRenderer = new NoteEventRenderer(renderer, this, this, timebase,
                        area.toDoubleRectangle(), this.getMarkerAreaHeight(), this.getEventAreaHeight());
                EventHitTest rhitTest = new EventHitTest(noteRenderer,
                        relPos, cursor);
                this.renderEvents(rhitTest, xOffset, yOffset,
                        this.getEventSource(), false, false);
                EventItem hit = (EventItem) rhitTest.getHit();
                AudioEvent event = hit == null ? null : (AudioEvent) hit.getEvent();
                if (event != null && !event.getStretchMode().equals(StretchMode.RAW)) {
                    DoubleRectangle area2 = rhitTest.getHitBounds();
                    double zeroY = area2.getY();
                    if (area2.getBottom() - zeroY > this.getMinimumStretchHeight()) {
                        EventPlacement sigEvents = hit.getPlacement();
                        BeatMarkerList beatEvent = event.getBeatMarkers();
                        // The click is snapped and mapped into event beats the same way as the
                        // context-menu insert, relative to either the placement start or the event
                        // position.
                        double beat = this.snapBeat(this.xToPosition(relPos.getX()), cursor);
                        double signatureBeat;
                        if (this.isPlacementRelative()) {
                            signatureBeat =
                                    BeatUtilsConst.toEventBeat(sigEvents.getStart()
                                            , beat, beatEvent);
                        } else {
                            signatureBeat =
                                    BeatUtilsConst.toEventBeat(event.getPosition(), beat,
                                            beatEvent);
                        }

                        InsertAndMoveBeatMarkersDragAction h =
                                new InsertAndMoveBeatMarkersDragAction(this, (EditablePlacement) sigEvents,
                                        event, beatEvent, hit.getLane(), signatureBeat,
                                        cursor, CursorStyles.INSERT);
                        // The change is opened before the drag is returned, so the insert and the
                        // moves that follow are tracked as one change for the project.
                        ChangeTracking.beginChange(this.getDocument().getProject());
                        return new DelegatingDrag(h, null,
                                Collections.EMPTY_LIST, timebase);
                    }
                }
            }
        }
        return super.createInsertDrag(buttons, relPos, cursor, xOffset, yOffset,
                renderer, area);
    }

    private MouseDrag createStretchRegionDrag(Graphics renderer, IntRectangle area, DoublePoint relPos,
                                              InputModifiers cursor, EventItem hit, double xOffset,
                                              double yOffset) {
        Timebase timebase = this.getTimebase();
        StretchRegionRenderer otRenderer =
                new StretchRegionRenderer(renderer, this, this, timebase, area,
                        0, this.getStretchAreaTop(), this.getStretchAreaHeight());
        StretchRegionHitTest tsHitTest = new StretchRegionHitTest(otRenderer,
                relPos, cursor);
        this.renderContent(this.getContent(), tsHitTest, xOffset, yOffset);
        StretchRegionHit tsHit = (StretchRegionHit) tsHitTest.getHit();
        if (tsHit == null) {
            return null;
        } else {
            StretchRegion origTimeSig = tsHit.getRegion();
            InsertAndMoveBeatMarkersDragAction h =
                    new InsertAndMoveBeatMarkersDragAction(this, tsHit,
                            tsHit.getSource(), cursor);
            ChangeTracking.beginChange(this.getDocument().getProject());
            return new StretchRegionDrag(this, h, origTimeSig,
                    Collections.EMPTY_LIST, timebase, tsHitTest, tsHit,
                    hit, timebase, origTimeSig);
        }
    }

    private MouseDrag createBeatMarkerDrag(DoublePoint relPos, InputModifiers cursor,
                                           BeatMarkerHit currentBeatMarkerHit,
                                           double space) {
        BeatMarker currentBeatMarker = currentBeatMarkerHit.getMarker();
        AbstractBeatMarkerDragAction h;
        if (!cursor.isModifierPressed() && !(relPos.getY() < this.getLaneHeight() / 2L)) {
            h = new MoveBeatMarkersDragAction(this, space,
                    cursor, currentBeatMarker);
        } else {
            h = new SlideBeatMarkersDragAction(this, space, cursor,
                    currentBeatMarker);
        }

        return new SelectionEventDragAction(this,
                currentBeatMarkerHit, h, relPos,
                this.getTimebase(), false);
    }

    @Override
    protected MouseDrag createAreaDrag(Graphics renderer, IntRectangle area,
                                       DoublePoint relPos, InputModifiers cursor,
                                       double xOffset, double yOffset) {
        // Area (rubber-band) drags only start in the upper half of the lane; a press below the
        // middle returns null here.
        return relPos.getY() > this.getLaneHeight() / 2L
                ? null : super.createAreaDrag(renderer, area, relPos, cursor
                , xOffset, yOffset);
    }

    @Override
    protected boolean showsBeatMarkers() {
        return true;
    }

    @Override
    public boolean isInMarkerArea(double xPos, double yPos) {
        // The marker area ends halfway down the event area; with a marker area of 20 and an event
        // area of 60 the boundary is 50, so y=49 counts as inside and y=50 does not.
        double center = this.getMarkerAreaHeight() + this.getEventAreaHeight() / 2;
        return yPos < center;
    }

    @Override
    public boolean canReuse(TimelineLane newWidget) {
        // Reuse requires the exact same runtime class, so a subclass instance is not reused.
        return newWidget.getClass().equals(this.getClass());
    }

    @Override
    public Collection getItemsInArea(DoubleRectangle area) {
        IntRectangle areaEx = area.toIntRectangle();
        OffscreenGraphics renderer = new
                OffscreenGraphics(this.getSurface().getGraphicsDevice(), -areaEx.getX(),
                -areaEx.getY(), true);
        double xOffset = this.xToBeat(area.getX());
        double yOffset = this.xToBeat(area.getRight());
        BeatMarkerRenderer ts =
                new BeatMarkerRenderer(renderer, this, this, this.getTimebase(),
                        areaEx);
        BeatMarkerAreaQuery context = new BeatMarkerAreaQuery(ts, area);
        this.renderContent(this.getContent(), context, xOffset, yOffset);
        renderer.dispose();
        List hits = context.getHits();
        return !hits.isEmpty() ? hits : super.getItemsInArea(area);
    }

    @Override
    public long getStretchAreaTop() {
        // The stretch strip sits at the bottom of the lane; a lane 100 pixels tall at UI scale 1.0
        // puts its top at 88.
        return this.getLaneHeight() - this.getStretchAreaHeight();
    }

    @Override
    public int getStretchAreaHeight() {
        // Twelve pixels scaled by the UI factor, truncated toward zero: at scale 1.25 the result
        // is 15, and at 1.1 it is 13.
        return (int) (12.0D * this.getUiScale());
    }

    /**
     * Stays 0 until the first press, so before any press the elapsed time in getContextAction is
     * huge and the delete delay never blocks.
     */
    long pressTime;
}
