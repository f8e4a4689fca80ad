package unnamed;

import java.util.List;

/**
 * An audio clip: a sample event with a fade at each end. A fade is a length in beats with a
 * curve value (0 to 2, 1 the straight centre) and a shape; a negative fade-in marks a crossfade
 * with the event before, whose fade-out then spans it. A fade never exceeds the event's length.
 */
public class AudioEvent extends SampleEvent {

    private static final String FADE_IN = "fade_in";

    private static final String FADE_OUT = "fade_out";

    private static final String CURVE_IN = "curve_in";

    private static final String CURVE_OUT = "curve_out";

    private static final String SHAPE_IN = "shape_in";

    private static final String SHAPE_OUT = "shape_out";

    private double fadeIn;

    private double fadeOut;

    private double curveIn = 1.0;

    private double curveOut = 1.0;

    private FadeShape fadeInShape = DefaultShapes.DEFAULT;

    private FadeShape fadeOutShape = DefaultShapes.DEFAULT;

    protected AudioEvent() {
    }

    public AudioEvent(final double start, final double length) {
        super(start, length);
    }

    /**
     * The longest fade the event takes: its length.
     */
    public double getMaxFade() {
        return getLength();
    }

    private double limit(final double fade) {
        return MathUtil.clamp(fade, -getMaxFade(), getMaxFade());
    }

    public double getFadeIn() {
        return fadeIn;
    }

    public void setFadeIn(final double value) {
        final double fade = limit(value);
        if (fade != fadeIn) {
            recordOldValue(FADE_IN, this, fadeIn);
            fadeIn = fade;
        }
    }

    public void setFadeInLength(final double value) {
        setFadeIn(value);
    }

    public void applyFadeIn(final double value) {
        setFadeIn(value);
    }

    public double getFadeOut() {
        return fadeOut;
    }

    public void setFadeOut(final double value) {
        final double fade = limit(value);
        if (fade != fadeOut) {
            recordOldValue(FADE_OUT, this, fadeOut);
            fadeOut = fade;
        }
    }

    public void setFadeOutLength(final double value) {
        setFadeOut(value);
    }

    public void applyFadeOut(final double value) {
        setFadeOut(value);
    }

    /**
     * The fade-in's curve value.
     */
    public double getCurveIn() {
        return curveIn;
    }

    public void setCurveIn(final double value) {
        if (value != curveIn) {
            recordOldValue(CURVE_IN, this, curveIn);
            curveIn = value;
        }
    }

    public void setFadeInLevel(final double value) {
        setCurveIn(value);
    }

    /**
     * The fade-out's curve value.
     */
    public double getCurveOut() {
        return curveOut;
    }

    public void setCurveOut(final double value) {
        if (value != curveOut) {
            recordOldValue(CURVE_OUT, this, curveOut);
            curveOut = value;
        }
    }

    public void setFadeOutLevel(final double value) {
        setCurveOut(value);
    }

    public FadeShape getFadeInShape() {
        return fadeInShape;
    }

    public void setFadeInShape(final FadeShape shape) {
        if (shape != fadeInShape) {
            recordOldValue(SHAPE_IN, this, fadeInShape);
            fadeInShape = shape;
        }
    }

    public void setFadeInCurve(final CurveType shape) {
        setFadeInShape((FadeShape) shape);
    }

    public FadeShape getFadeOutShape() {
        return fadeOutShape;
    }

    public void setFadeOutShape(final FadeShape shape) {
        if (shape != fadeOutShape) {
            recordOldValue(SHAPE_OUT, this, fadeOutShape);
            fadeOutShape = shape;
        }
    }

    public void setFadeOutCurve(final CurveType shape) {
        setFadeOutShape((FadeShape) shape);
    }

    /**
     * The event linked to this one, whose fades it shares; events of this model are not linked.
     */
    public ClipEvent getPartner() {
        return null;
    }

    /**
     * The audio event before this one on its lane: the one that ends where this one starts or
     * later, or with distant set, any earlier one; null when there is none.
     */
    public AudioEvent getSibling(final boolean distant) {
        final TrackLane lane = getTrack();
        if (lane == null) {
            return null;
        }
        final List events = lane.getEvents();
        for (int i = events.indexOf(this) - 1; i >= 0; i--) {
            final ClipEvent event = (ClipEvent) events.get(i);
            if (event instanceof AudioEvent) {
                return distant || event.getEnd() >= getStart() ? (AudioEvent) event : null;
            }
        }
        return null;
    }

    public AudioEvent getPrevious(final boolean distant) {
        return getSibling(distant);
    }

    /**
     * The audio event after this one on its lane: the one that starts where this one ends or
     * earlier, or with distant set, any later one; null when there is none.
     */
    public AudioEvent getOtherSibling(final boolean distant) {
        final TrackLane lane = getTrack();
        if (lane == null) {
            return null;
        }
        final List events = lane.getEvents();
        for (int i = events.indexOf(this) + 1; i < events.size(); i++) {
            final ClipEvent event = (ClipEvent) events.get(i);
            if (event instanceof AudioEvent) {
                return distant || event.getStart() <= getEnd() ? (AudioEvent) event : null;
            }
        }
        return null;
    }

    public AudioEvent getNext(final boolean distant) {
        return getOtherSibling(distant);
    }

    @Override
    public void restoreValue(final Object property, final Object value) {
        if (FADE_IN.equals(property)) {
            fadeIn = (Double) value;
        } else if (FADE_OUT.equals(property)) {
            fadeOut = (Double) value;
        } else if (CURVE_IN.equals(property)) {
            curveIn = (Double) value;
        } else if (CURVE_OUT.equals(property)) {
            curveOut = (Double) value;
        } else if (SHAPE_IN.equals(property)) {
            fadeInShape = (FadeShape) value;
        } else if (SHAPE_OUT.equals(property)) {
            fadeOutShape = (FadeShape) value;
        } else if (STRETCH_MODE.equals(property)) {
            stretchMode = (StretchMode) value;
        } else {
            super.restoreValue(property, value);
        }
    }

    // ---- stretching: the mode and the beat markers ----

    private static final String STRETCH_MODE = "stretch_mode";

    private StretchMode stretchMode = StretchMode.RAW;

    private final BeatMarkerList beatMarkers = new BeatMarkerList();

    {
        adoptChild(null, beatMarkers);
    }

    public StretchMode getStretchMode() {
        return stretchMode;
    }

    public void setStretchMode(final StretchMode mode) {
        if (mode != stretchMode) {
            recordOldValue(STRETCH_MODE, this, stretchMode);
            stretchMode = mode;
        }
    }

    /**
     * The beat markers of the audio, at beats from the event's start.
     */
    public BeatMarkerList getBeatMarkers() {
        return beatMarkers;
    }

    /**
     * The map from the audio's beats to the event's: its beat markers.
     */
    public BeatMarkerList getBeatMap() {
        return beatMarkers;
    }

    public double getPosition() {
        return getStart();
    }
}
