import java.awt.EventQueue;

import com.drarovan.flt.app.FloatApplication;

import unnamed.Arrangement;
import unnamed.AudioEvent;
import unnamed.AudioLane;
import unnamed.Clip;
import unnamed.EditSession;
import unnamed.ExpressionCurve;
import unnamed.ExpressionPoint;
import unnamed.InstrumentLane;
import unnamed.InstrumentNote;
import unnamed.StretchMode;

/**
 * Builds an arrangement document through the model's own API (two audio lanes with clips, one
 * of them with fades and one stretched, an instrument lane with a clip of notes, the clip and two
 * of its notes with expression points, two cue markers) and opens the main window over it, as the
 * start opens it over a new empty document.
 *
 * Run (after mvn -B -q compile): xvfb-run -a java -ea -cp target/classes:<commons-math3 jar> examples/TimelineDocumentExample.java
 */
public class TimelineDocumentExample {

    public static void main(final String[] args) {
        FloatApplication.start();
        final EditSession session = EditSession.newDocument();
        final Arrangement document = session.getDocument();

        final AudioLane drums = new AudioLane();
        document.addLane(drums);
        drums.attach(new AudioEvent(0.0, 4.0));
        drums.attach(new AudioEvent(4.0, 4.0));
        drums.attach(new AudioEvent(10.0, 2.0));

        final AudioLane pad = new AudioLane();
        document.addLane(pad);
        final AudioEvent swell = new AudioEvent(2.0, 8.0);
        pad.attach(swell);
        swell.setFadeIn(2.0);
        swell.setFadeOut(1.5);
        swell.setCurveOut(0.5);
        final AudioEvent stretched = new AudioEvent(12.0, 4.0);
        pad.attach(stretched);
        stretched.setStretchMode(StretchMode.STRETCH);

        final InstrumentLane keys = new InstrumentLane(null);
        document.addLane(keys);
        final Clip melody = new Clip("melody", 0.0, 8.0);
        keys.attach(melody);
        melody.getNotes().addNote(0.0, 1.0, 60);
        melody.getNotes().addNote(1.0, 1.0, 64);
        final InstrumentNote held = melody.getNotes().addNote(2.0, 2.0, 67);
        final InstrumentNote last = melody.getNotes().addNote(4.5, 0.5, 72);
        melody.getExpression().insert(1.0, 0.5);
        melody.getExpression().insert(3.0, -0.5);
        melody.getExpression().insert(6.0, 0.25);
        final ExpressionCurve bend = new ExpressionCurve(held);
        held.addExpression(new ExpressionPoint(bend, 2.5, 1.0));
        held.addExpression(new ExpressionPoint(bend, 3.5, -1.0));
        last.addExpression(new ExpressionPoint(new ExpressionCurve(last), 4.75, 2.0));

        document.addCueMarker(0.0, "Intro");
        document.addCueMarker(8.0, "Chorus");

        System.out.println("float: document with " + document.getLanes().size() + " lanes and "
            + document.getCueMarkers().size() + " cue markers");
        EventQueue.invokeLater(() -> FloatApplication.createMainWindow(session).getWindow().open());
    }
}
