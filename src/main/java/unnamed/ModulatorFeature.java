package unnamed;

/**
 * The engine feature "modulator_feature", registered by FloatEngineConfiguration; this fragment holds no
 * properties of its own for it.
 */
public class ModulatorFeature extends ContextSource {

    public static final ModulatorFeature instance = new ModulatorFeature();

    private ModulatorFeature() {
        super("modulator_feature", 0);
    }
}
