package unnamed;

/**
 * The root folder of the user's documents. It tells its rename listeners of each document that
 * was renamed, with the folder that holds it.
 */
public class DocumentLibrary extends Folder {

    private static final String RENAMED = "renamed";

    public void addRenameListener(final ValueListener2 listener) {
        addValueListener(RENAMED, listener);
    }

    public void onRenamed(final RenamableFileDocument document, final Folder folder) {
        fireValueChanged(RENAMED, document, folder);
    }
}
