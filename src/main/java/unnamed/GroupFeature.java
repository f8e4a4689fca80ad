package unnamed;

/**
 * The engine feature "group_feature", registered by FloatEngineConfiguration; this fragment holds no
 * properties of its own for it.
 */
public class GroupFeature extends ContextSource {

    public static final GroupFeature instance = new GroupFeature();

    private GroupFeature() {
        super("group_feature", 0);
    }
}
