package unnamed;

import com.drarovan.ramona.core.CoreNode;

/**
 * A beat marker of audio: a beat of the audio, at a beat from its event's start. A locked marker
 * is not moved or deleted; an implicit one (the audio's start) is there without being placed.
 * Changes are recorded for undo.
 */
public class BeatMarker extends CoreNode {

    private static final String BEAT = "beat";

    private double beat;

    private final boolean locked;

    private final boolean implicit;

    public BeatMarker(final double beat, final boolean locked, final boolean implicit) {
        this.beat = beat;
        this.locked = locked;
        this.implicit = implicit;
    }

    public double getBeat() {
        return beat;
    }

    public void setBeat(final double value) {
        if (value != beat) {
            recordOldValue(BEAT, this, beat);
            beat = value;
        }
    }

    public boolean isLocked() {
        return locked;
    }

    public boolean isImplicit() {
        return implicit;
    }

    /**
     * The audio event the marker is of, or null.
     */
    public AudioEvent getEvent() {
        return getAncestor(AudioEvent.class);
    }

    @Override
    public void restoreValue(final Object property, final Object value) {
        if (BEAT.equals(property)) {
            beat = (Double) value;
        } else {
            super.restoreValue(property, value);
        }
    }
}
