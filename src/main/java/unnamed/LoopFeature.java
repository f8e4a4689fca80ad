package unnamed;

/**
 * The engine feature "loop_feature", registered by FloatEngineConfiguration; this fragment holds no
 * properties of its own for it.
 */
public class LoopFeature extends ContextSource {

    public static final LoopFeature instance = new LoopFeature();

    private LoopFeature() {
        super("loop_feature", 0);
    }
}
