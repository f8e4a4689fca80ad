package unnamed;

/**
 * The editing actions.
 */
public final class EditActions {

    public static final IndexedActionBase RENAME = new IndexedActionBase("rename", null, true);

    private EditActions() {
    }
}
