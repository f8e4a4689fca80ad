package unnamed;

/**
 * A note: what a key of a device plays, at a position in beats, for a length, at a velocity
 * (0..1). Its owner holds it (and the velocity new notes get); its modulation editor edits its
 * expressions; its change signal changes whenever it does.
 */
public interface NoteEvent {

    double getPosition();

    double getLength();

    double getVelocity();

    NoteData getOwner();

    ModulationEditor getModulationEditor();

    ObjectValue getChangeSignal();
}
