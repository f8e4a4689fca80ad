/*
 * Base for the shortcut mappings document. Every copy accessor (copyObject, copyMappings, copyNode
 * and clone) delegates to copy(), and every type accessor returns the single
 * KeyboardShortcutMappingsType.INSTANCE.
 */
package unnamed;

import com.drarovan.ramona.core.CoreDataObject;
import com.drarovan.ramona.core.CoreNode;
import com.drarovan.ramona.core.ObjectCopier;

import java.util.List;

public abstract class AbstractShortcutMappings extends MappingsBase implements ShortcutMappingsApi
{
    protected AbstractShortcutMappings()
    {
        super();
    }


    /**
     * Kept final and empty; ShortcutMappingsDocument.initialize() calls it after initializeBase().
     */
    protected final void resetCache()
    {

    }

    public ShortcutMappingsDocument copy()
    {
        // Casts this to ShortcutMappingsDocument before copying, so any other subclass fails here
        // with ClassCastException.
        return (ShortcutMappingsDocument) new ObjectCopier().copy((ShortcutMappingsDocument) this);
    }


    public KeyboardShortcutMappingsType getType()
    {
        return KeyboardShortcutMappingsType.INSTANCE;
    }


    @Override
    public List getAll()
    {
        return super.getAll();
    }


    public KeyboardShortcut getShortcut(final int i)
    {
        // The stored item is cast to KeyboardShortcut, so the list must hold only those.
        return (KeyboardShortcut) super.getItemAt(i);
    }


    @Override
    public ObjectType getObjectType()
    {
        return getType();
    }


    @Override
    public CoreDataObject copyObject()
    {
        return copy();
    }


    @Override
    public ShortcutItem getItemAt(final int i)
    {
        return getShortcut(i);
    }


    @Override
    public DocumentType getDocumentType()
    {
        return getType();
    }


    @Override
    public MappingsBase copyMappings()
    {
        return copy();
    }


    @Override
    public CoreNode copyNode()
    {
        return copy();
    }


    @Override
    public TypeDescriptor getTypeDescriptor()
    {
        return getType();
    }


    @Override
    public Object clone()
    {
        return copy();
    }

}
