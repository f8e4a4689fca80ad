package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The selection kind of a selected object: the loop range is LoopKind, a time signature is
 * timeSignature(), a note selects its start (NoteStartKind), a beat marker (or its hit) its onset
 * (OnsetStartKind); any other object is of a kind of its own class.
 */
public final class SelectionKinds {

    private static final SelectionKind TIME_SIGNATURE = new SelectionKind("time signatures");

    private static final Map BY_CLASS = new HashMap();

    private SelectionKinds() {
    }

    public static SelectionKind timeSignature() {
        return TIME_SIGNATURE;
    }

    public static SelectionKind of(final Object object) {
        if (object instanceof RenderedItem) {
            return of(((RenderedItem) object).getItem());
        }
        if (object instanceof LoopMarkerEvent) {
            return LoopKind.get();
        }
        if (object instanceof TimeSignatureEvent) {
            return TIME_SIGNATURE;
        }
        if (object instanceof NoteEvent) {
            return NoteStartKind.get();
        }
        if (object instanceof BeatMarker || object instanceof BeatMarkerHit) {
            return OnsetStartKind.get();
        }
        synchronized (BY_CLASS) {
            return (SelectionKind) BY_CLASS.computeIfAbsent(object.getClass(), c -> new SelectionKind(((Class) c).getSimpleName()));
        }
    }
}
