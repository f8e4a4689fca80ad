package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.drarovan.base.serial.InvalidDocumentException;
import com.drarovan.ramona.core.CoreDataObject;
import com.drarovan.ramona.core.CoreNode;
import com.drarovan.ramona.serial.DocumentReader;
import com.drarovan.ramona.serial.ObjectReader;

/**
 * A mappings document: its items, one per action, which it owns. Clearing the items calls onClear,
 * so that what a subclass builds from them is made again.
 */
public abstract class MappingsBase extends CoreNode {

    private final List items = new ArrayList();

    protected MappingsBase() {
    }

    /**
     * Starts the document empty.
     */
    protected void initializeBase() {
        clear();
    }

    /**
     * Completes a document that has been set up.
     */
    public void prepare() {
        finishInit();
    }

    public List getAll() {
        return Collections.unmodifiableList(items);
    }

    public ShortcutItem getItemAt(final int i) {
        return (ShortcutItem) items.get(i);
    }

    public ShortcutItem findItem(final IndexedActionBase action) {
        for (final Object item : items) {
            if (((ShortcutItem) item).getAction() == action) {
                return (ShortcutItem) item;
            }
        }
        return null;
    }

    protected abstract ShortcutItem getItemOrDefault(IndexedActionBase action);

    protected void add(final ShortcutItem item) {
        assert DebugAssert.check(item != null);
        items.add(item);
        adoptChild(getDocumentType().getShortcutMappings(), item);
    }

    public void clear() {
        for (final Object item : items) {
            releaseChild((CoreNode) item);
        }
        items.clear();
        onClear();
    }

    /**
     * Replaces the items.
     */
    void setAll(final List list) {
        clear();
        for (final Object item : list) {
            add((ShortcutItem) item);
        }
    }

    /**
     * Called when the items have been cleared.
     */
    protected void onClear() {
    }

    /**
     * Takes the items of the document a document reader has read.
     */
    public void read(final ObjectReader container) throws InvalidDocumentException, java.io.IOException {
        final MappingsBase document = (MappingsBase) ((DocumentReader) container).getRootObject();
        final List read = new ArrayList(document.getAll());
        document.clear();
        setAll(read);
    }

    @Override
    public ContextRef getContextRef() {
        return getTypeDescriptor();
    }

    public abstract TypeDescriptor getTypeDescriptor();

    public abstract ObjectType getObjectType();

    public abstract DocumentType getDocumentType();

    public abstract CoreDataObject copyObject();

    public abstract CoreNode copyNode();

    public abstract MappingsBase copyMappings();
}
