/*
 * Singleton type descriptor for bookmark records with two string fields, name and location, which
 * the core layer reaches through generic per-field calls. Each generic override casts the record
 * to BookmarkItem and forwards to a typed method. That method switches on the field ID, handles
 * the bookmark's own IDs and passes any other ID to the base class. The two field descriptors are
 * built lazily and shared statically, and their IDs are the ones the switches test. The type marks
 * itself as a non-engine type both through a property and through isEngineType.
 */
package com.drarovan.flt.prefs;

import java.util.List;

import unnamed.ContextSource;
import unnamed.StringFieldDescriptor;
import unnamed.ValueListener2;

public class FileBrowserBookmarkSetting extends ContextSource
{
    public static final FileBrowserBookmarkSetting INSTANCE = new FileBrowserBookmarkSetting();
    
    
    private FileBrowserBookmarkSetting()
    {
        super("file_browser_bookmark", 709);
    }

    
    @Override
    public void populate()
    {
        // Registers this type in the registry of the module that owns its schema.
        registerIn(getSchema().getModule().getRegistry());
    }
    
    
    @Override
    protected void addFields(final List descriptors)
    {
        // Base fields come first, then name, then location, so the order in the list follows these
        // calls.
        super.addFields(descriptors);
        addField(getNameDescriptor(), descriptors);
        addField(getLocationDescriptor(), descriptors);
        setProperty("not_engine", Boolean.TRUE);
    }
    
    
    @Override
    public void resetState()
    {
        super.resetState();
    }


    @Override
    public Class getInstanceClass()
    {
        return BookmarkItem.class;
    }

     
    /**
     * Factory behind createInstance; a subclass can override it to return a BookmarkItem subtype.
     */
    protected BookmarkItem createBookmark()
    {
        return new BookmarkItem();
    }

    
    @Override
    public boolean isEngineType()
    {
        return false;
    }

    
    /**
     * Built on the first call to getNameDescriptor; it is static, so every caller shares one
     * descriptor.
     */
    private static StringFieldDescriptor nameDescriptor = null;
    
    
    public StringFieldDescriptor getNameDescriptor()
    {
        // INSTANCE is passed as the owner, so this must first run after INSTANCE is assigned. ID
        // 3409 is the one the switches below match for name.
        if(nameDescriptor == null)
            nameDescriptor = new StringFieldDescriptor("name", 3409, INSTANCE, null, null, 0, Integer.MAX_VALUE, 394);

        assert Check.that(nameDescriptor != null);
        return nameDescriptor;
    }
    
    
    private static StringFieldDescriptor locationDescriptor = null;
    
    
    public StringFieldDescriptor getLocationDescriptor()
    {
        if(locationDescriptor == null)
            locationDescriptor = new StringFieldDescriptor("location", 3410, INSTANCE, null, null, 0, Integer.MAX_VALUE, 264);

        assert Check.that(locationDescriptor != null);
        return locationDescriptor;
    }

    
    /**
     * Writes straight into the record's fields without calling its methods. Name, ID 3409, goes
     * into value, and location, ID 3410, goes into defaultValue.
     */
    protected void assignStringField(final BookmarkItem record,
                                     final int fieldID,
                                     final String value)
    {
        assert Check.that(record != null);
        assert Check.that(fieldID != 0);
        
        switch(fieldID)
        {
            case 3409:
            {
                
                record.value = value;
                break;
            }
            
            case 3410:
            {
                
                record.defaultValue = value;
                break;
            }
            
            default:
            {
                // Calls the base version directly, so an unknown ID doesn't loop back into the
                // assignStringValue override.
                super.assignStringValue(record, fieldID, value);
            }
        }
    }


    /**
     * Reads mirror the assignments: name comes from getValue and location from getDefaultValue.
     * Other IDs go to the base version directly.
     */
    public String getStringField(final BookmarkItem record,
                                 final int fieldID)
    {
        assert Check.that(record != null);
        assert Check.that(fieldID != 0);
        
        switch(fieldID)
        {
            case 3409:
                return record.getValue();
            
            case 3410:
                return record.getDefaultValue();
            
            default:
            {
                return super.getStringValue(record, fieldID);
            }
        }
    }
    
    
    /**
     * Only the name ID is handled here, through the record's applyValue. Location and every other
     * ID fall to the base class.
     */
    public void applyStringField(final BookmarkItem record,
                                 final int fieldID,
                                 final String value)
    {
        assert Check.that(record != null);
        assert Check.that(fieldID != 0);
        
        switch(fieldID)
        {
            case 3409:
            {
                
                record.applyValue(value);
                break;
            }
            
            default:
            {
                super.applyStringValue(record, fieldID, value);
            }
        }
    }
    
    
    /**
     * As with apply, only name goes through the record's setValue; location is passed to the base
     * class.
     */
    public void setStringField(final BookmarkItem record,
                               final int fieldID,
                               final String value)
    {
        assert Check.that(record != null);
        assert Check.that(fieldID != 0);
        
        switch(fieldID)
        {
            case 3409:
            {
                
                record.setValue(value);
                break;
            }
            
            default:
            {
                super.setStringValue(record, fieldID, value);
            }
        }
    }
    
    
    /**
     * Only the name field gets a per-record listener here. Location and other IDs go to the base
     * class.
     */
    public void addFieldListener(final BookmarkItem record,
                                 final int fieldId,
                                 final ValueListener2 listener)
    {
        assert Check.that(record != null);
        assert Check.that(fieldId != 0);
        
        switch(fieldId)
        {
            case 3409:
            {
                
                record.addListener(listener);
                break;
            }
            
            default:
            {
                super.addValueListener(record, fieldId, listener);
            }
        }
    }
    
    
    public void removeFieldListener(final BookmarkItem record,
                                    final int fieldId,
                                    final ValueListener2 listener)
    {
        assert Check.that(record != null);
        assert Check.that(fieldId != 0);
        
        switch(fieldId)
        {
            case 3409:
            {
                
                record.removeListener(listener);
                break;
            }
            
            default:
            {
                super.removeValueListener(record, fieldId, listener);
            }
        }
    }
    
    
    /**
     * The generic layer calls these overrides. Each casts to BookmarkItem, so any other record
     * type throws ClassCastException.
     */
    @Override
    public void removeValueListener(com.drarovan.ramona.core.CoreDataObject record, int fieldId, ValueListener2 listener)
    {
        removeFieldListener((BookmarkItem)record, fieldId, listener);
    }
    
    
    @Override
    public void addValueListener(com.drarovan.ramona.core.CoreDataObject record, int fieldId, ValueListener2 listener)
    {
        addFieldListener((BookmarkItem)record, fieldId, listener);
    }
    
    
    @Override
    public void setStringValue(com.drarovan.ramona.core.CoreDataObject record, int fieldId, String value)
    {
        setStringField((BookmarkItem)record, fieldId, value);
    }
    

    @Override
    public void applyStringValue(com.drarovan.ramona.core.CoreDataObject record, int fieldId, String value)
    {
        applyStringField((BookmarkItem)record, fieldId, value);
    }

    
    @Override
    protected void assignStringValue(com.drarovan.ramona.core.CoreDataObject record, int fieldID, String value)
    {
        assignStringField((BookmarkItem)record, fieldID, value);
    }
    
    @Override
    public String getStringValue(com.drarovan.ramona.core.CoreDataObject record, int fieldID)
    {
        return getStringField((BookmarkItem)record, fieldID);
    }
    
    /**
     * Returns whatever createBookmark builds, so subclasses change the instance type there.
     */
    @Override
    protected com.drarovan.ramona.core.CoreNode createInstance()
    {
        return createBookmark();
    }
}
