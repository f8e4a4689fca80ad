package unnamed;

import java.util.ArrayList;
import java.util.List;

import com.drarovan.ramona.core.CoreDataObject;

/**
 * Type descriptor of a mappings document: its one property is the list of its items.
 */
public abstract class DocumentType extends ObjectType {

    /**
     * The properties of the document types, as registerAll adds them.
     */
    protected static final List content = new ArrayList();

    protected DocumentType(final String name, final int id) {
        super(name, id);
    }

    public abstract ShortcutListProperty getShortcutMappings();

    @Override
    protected void register(final List properties) {
        super.register(properties);
        register(getShortcutMappings(), properties);
    }

    @Override
    public List getListField(final CoreDataObject data, final int propertyId) {
        if (propertyId == getShortcutMappings().getId()) {
            return ((MappingsBase) data).getAll();
        }
        return super.getListField(data, propertyId);
    }

    @Override
    protected void setListField(final CoreDataObject data, final int propertyId, final List value) {
        if (propertyId == getShortcutMappings().getId()) {
            ((MappingsBase) data).setAll(value);
        } else {
            super.setListField(data, propertyId, value);
        }
    }
}
