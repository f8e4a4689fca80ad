package unnamed;

/**
 * The engine feature "import_feature", registered by FloatEngineConfiguration; this fragment holds no
 * properties of its own for it.
 */
public class ImportFeature extends ContextSource {

    public static final ImportFeature instance = new ImportFeature();

    private ImportFeature() {
        super("import_feature", 0);
    }
}
