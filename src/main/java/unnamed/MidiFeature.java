package unnamed;

/**
 * The engine feature "midi_feature", registered by FloatEngineConfiguration; this fragment holds no
 * properties of its own for it.
 */
public class MidiFeature extends ContextSource {

    public static final MidiFeature instance = new MidiFeature();

    private MidiFeature() {
        super("midi_feature", 0);
    }
}
