/*
 * Holds the shared rename and undo action constants; the private constructor keeps the class from
 * being instantiated.
 */
package unnamed;

/**
 * The editing actions.
 */
public final class EditActions {

    public static final IndexedActionBase RENAME = new IndexedActionBase("rename", null, true);

    public static final IndexedActionBase UNDO = new IndexedActionBase("undo", null, true);

    private EditActions() {
    }
}
