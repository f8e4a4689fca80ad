package unnamed;

/**
 * The engine feature "export_feature", registered by FloatEngineConfiguration; this fragment holds no
 * properties of its own for it.
 */
public class ExportFeature extends ContextSource {

    public static final ExportFeature instance = new ExportFeature();

    private ExportFeature() {
        super("export_feature", 0);
    }
}
