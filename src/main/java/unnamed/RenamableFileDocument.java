/*
 * Ties a document node to a file on disk and keeps the two in step on rename. setName checks that
 * the name is free in the parent Folder, moves the file, and then updates the node name, the
 * stored File and the owning DocumentLibrary. Both removing and renaming require the parent to be
 * a Folder.
 */
package unnamed;

import com.drarovan.base.io.FileUtil;
import com.drarovan.ramona.core.CoreNode;

import java.io.File;

/**
 * A document node that is associated with a file on disk.
 */
public abstract class RenamableFileDocument extends DocumentNode implements RenamableNode {
    private File file;

    public DocumentLibrary getOwner() {
        return getAncestor(DocumentLibrary.class);
    }

    @Override
    public abstract DocumentType getType();

    protected RenamableFileDocument() {
    }

    protected final void setNameAndFile(String name, File file) {
        setInitialName(name);
        this.file = file;
    }

    public File getFile() {
        return file;
    }

    public abstract DocumentDescriptor getDescriptor();

    protected abstract RenamableFileDocument createCopy(Folder folder, DocumentLibrary owner);

    /**
     * File extension that is appended to the name when the file is renamed.
     */
    public abstract String getExtension();

    public Folder getContainer() {
        CoreNode node = getParent();
        if (node instanceof Folder) {
            return (Folder) node;
        }
        return null;
    }

    @Override
    public boolean canRemove() {
        return getContainer() != null;
    }

    @Override
    public void remove() {
        assert DebugSupport.check(canRemove());
        getContainer().remove((RenamableNode) this);
    }

    @Override
    public void setName(String newName) {
        // Example: renaming to Bass when getExtension gives .ext moves the file to Bass.ext in the
        // same directory.
        if (!name.equals(newName) && isNameAvailable(newName)) {
            File newFile = new File(file.getParentFile(), newName + getExtension());
            try {
                // The file is moved first; if the move throws, the name and the stored file stay
                // unchanged and the error is only reported, not rethrown.
                FileUtil.move(file, newFile);
                super.setName(newName);
                file = newFile;
                getOwner().onRenamed(this, getContainer());
            } catch (Exception ex) {
                DebugSupport.errorReporter.report(ex);
            }
        }
    }

    private boolean isNameAvailable(String newName) {
        Folder folder = getContainer();
        if (folder == null) {
            return false;
        }
        // A non-null result from folder.TuP(newName) refuses the name.
        if (folder.TuP(newName) != null) {
            return false;
        }
        return true;
    }
}
