package unnamed;

/**
 * The engine feature "controller_feature", registered by FloatEngineConfiguration; this fragment holds no
 * properties of its own for it.
 */
public class ControllerFeature extends ContextSource {

    public static final ControllerFeature instance = new ControllerFeature();

    private ControllerFeature() {
        super("controller_feature", 0);
    }
}
