/*
 * Singleton schema for LibraryLocationData, declaring two string properties (ids 3442, 3443) and
 * one boolean property (id 3444). Untyped entry points taking a CoreDataObject and a field id cast
 * to LibraryLocationData and forward to typed switch methods. Those methods handle this class's
 * ids on the data object and send any other id to ContextSource's own implementation through
 * super, which keeps dispatch from looping. Writes come in three kinds: assign writes the field
 * directly, set calls the public setter, and the attribute variants call the Internal setter.
 */
package com.drarovan.flt.prefs;

import java.util.List;

import unnamed.BooleanProperty;
import unnamed.ContextSource;
import unnamed.StringProperty;
import unnamed.ValueListener2;

public class LibraryLocationConfig extends ContextSource
{
    /**
     * The only instance; the constructor is private and every property passes INSTANCE as its
     * owner.
     */
    public static final LibraryLocationConfig INSTANCE = new LibraryLocationConfig();

    private LibraryLocationConfig()
    {
        super( "library_location_configuration", 720 );
    }

    @Override
    public void initProperties()
    {
        // Appends to the property list of the owner's schema rather than to a new list.
        addProperties( getOwner().getSchema().getPropertyList() );
    }


    @Override
    protected void addProperties( final List list )
    {
        // Inherited properties go in first, then label, library path and update flag in that
        // order; the attribute is set only after the list is filled.
        super.addProperties( list );
        addProperty( getLabelProperty(), list );
        addProperty( getLibraryPathProperty(), list );
        addProperty( getUpdateAutomaticallyProperty(), list );
        setAttribute( "not_engine", Boolean.TRUE );
    }

    @Override
    public void clearState()
    {
        super.clearState();
    }

    @Override
    public Class getDataClass()
    {
        // Must name the class that createData and createDataObject instantiate.
        return LibraryLocationData.class;
    }

    protected LibraryLocationData createData()
    {
        return new LibraryLocationData();
    }

    @Override
    public boolean isEditable()
    {
        // Fixed to false for this schema.
        return false;
    }

    /**
     * Static and created on first request; with a single instance this amounts to per-schema
     * caching.
     */
    private static StringProperty labelProperty = null;

    public StringProperty getLabelProperty()
    {
        if ( labelProperty == null )
        {
            // Later calls return this same object; 3442 is the id the string switch methods match
            // for it.
            labelProperty = new StringProperty( "label", 3442, INSTANCE, null, null, 0, Integer.MAX_VALUE, 394 );
        }
        assert LIB.readCodeGenFlag( labelProperty != null );
        return labelProperty;
    }

    private static StringProperty libraryPathProperty = null;

    public StringProperty getLibraryPathProperty()
    {
        if ( libraryPathProperty == null )
        {
            // Created once; its id 3443 is the second case in each string switch.
            libraryPathProperty = new StringProperty( "library_location_path", 3443, INSTANCE, null, null, 0, Integer.MAX_VALUE, 394 );
        }
        assert LIB.readCodeGenFlag( libraryPathProperty != null );
        return libraryPathProperty;
    }

    private static BooleanProperty updateAutomaticallyProperty = null;

    public BooleanProperty getUpdateAutomaticallyProperty()
    {
        if ( updateAutomaticallyProperty == null )
        {
            // Created once; its id 3444 is the only case in the boolean switches.
            updateAutomaticallyProperty = new BooleanProperty( "should_update_automatically", 3444, INSTANCE, true, 394 );
        }
        assert LIB.readCodeGenFlag( updateAutomaticallyProperty != null );
        return updateAutomaticallyProperty;
    }

    /**
     * Writes the data field directly instead of calling setName or setLabel. Ids other than
     * 3442 and 3443 go to ContextSource's storeStringProperty, not to the override further down,
     * so they do not loop back here.
     */
    protected void assignStringField( LibraryLocationData obj, int field, String value )
    {
        assert LIB.readCodeGenFlag( obj != null );
        assert LIB.readCodeGenFlag( field != 0 );
        switch ( field )
        {
            case 3442:
                // Id 3442 is stored in name and 3443 in label, matching getStringValue's getName
                // and getLabel.
                obj.name = value;
                break;
            case 3443:
                obj.label = value;
                break;
            default:
                super.storeStringProperty( obj, field, value );
                break;
        }
    }

    public String getStringValue( LibraryLocationData obj, int field )
    {
        assert LIB.readCodeGenFlag( obj != null );
        assert LIB.readCodeGenFlag( field != 0 );
        switch ( field )
        {
            case 3442:
                // Reads go through the getters. Unknown ids use super.getStringProperty, because
                // this class's getStringProperty forwards back here and would recurse.
                return obj.getName();
            case 3443:
                return obj.getLabel();
            default:
                break;
        }
        return super.getStringProperty( obj, field );
    }

    public void setStringValue( LibraryLocationData obj, int field, String value )
    {
        assert LIB.readCodeGenFlag( obj != null );
        assert LIB.readCodeGenFlag( field != 0 );
        switch ( field )
        {
            case 3442:
                // Uses the public setters, unlike assignStringField's direct field writes and
                // setStringAttribute's Internal setters.
                obj.setName( value );
                break;
            case 3443:
                obj.setLabel( value );
                break;
            default:
                super.setStringProperty( obj, field, value );
                break;
        }
    }

    public void setStringAttribute( LibraryLocationData obj, int field, String attr )
    {
        assert LIB.readCodeGenFlag( obj != null );
        assert LIB.readCodeGenFlag( field != 0 );
        switch ( field )
        {
            case 3442:
                // Routes through the Internal setters for both string ids.
                obj.setNameInternal( attr );
                break;
            case 3443:
                obj.setLabelInternal( attr );
                break;
            default:
                super.applyStringProperty( obj, field, attr );
                break;
        }
    }

    public void addStringObserver( LibraryLocationData obj, int field, ValueListener2 observer )
    {
        assert LIB.readCodeGenFlag( obj != null );
        assert LIB.readCodeGenFlag( field != 0 );
        switch ( field )
        {
            case 3442:
                // Each id has its own listener list on the data object. Other ids use
                // super.addObserver, because this class's addObserver forwards here.
                obj.addNameListener( observer );
                break;
            case 3443:
                obj.addLabelListener( observer );
                break;
            default:
                super.addObserver( obj, field, observer );
                break;
        }
    }

    public void removeStringObserver( LibraryLocationData obj, int field, ValueListener2 observer )
    {
        assert LIB.readCodeGenFlag( obj != null );
        assert LIB.readCodeGenFlag( field != 0 );
        switch ( field )
        {
            case 3442:
                // Mirrors addStringObserver; unknown ids reach super.removeObserver, so the
                // override does not call back into this method.
                obj.removeNameListener( observer );
                break;
            case 3443:
                obj.removeLabelListener( observer );
                break;
            default:
                super.removeObserver( obj, field, observer );
                break;
        }
    }

    protected void assignBooleanField( LibraryLocationData obj, int field, boolean value )
    {
        assert LIB.readCodeGenFlag( obj != null );
        assert LIB.readCodeGenFlag( field != 0 );
        switch ( field )
        {
            case 3444:
                // Writes the enabled field directly; setBooleanValue goes through setEnabled
                // instead.
                obj.enabled = value;
                break;
            default:
                super.storeBooleanProperty( obj, field, value );
                break;
        }
    }

    public boolean getBooleanValue( LibraryLocationData obj, int field )
    {
        assert LIB.readCodeGenFlag( obj != null );
        assert LIB.readCodeGenFlag( field != 0 );
        switch ( field )
        {
            case 3444:
                // Unknown ids use super.getBooleanProperty, because the override of
                // getBooleanProperty forwards here.
                return obj.isEnabled();
            default:
                break;
        }
        return super.getBooleanProperty( obj, field );
    }

    public void setBooleanValue( LibraryLocationData obj, int field, boolean value )
    {
        assert LIB.readCodeGenFlag( obj != null );
        assert LIB.readCodeGenFlag( field != 0 );
        switch ( field )
        {
            case 3444:
                // Public setter path for 3444; setBooleanAttribute uses setEnabledInternal.
                obj.setEnabled( value );
                break;
            default:
                super.setBooleanProperty( obj, field, value );
                break;
        }
    }

    public void setBooleanAttribute( LibraryLocationData obj, int field, boolean attr )
    {
        assert LIB.readCodeGenFlag( obj != null );
        assert LIB.readCodeGenFlag( field != 0 );
        switch ( field )
        {
            case 3444:
                obj.setEnabledInternal( attr );
                break;
            default:
                super.applyBooleanProperty( obj, field, attr );
                break;
        }
    }

    public void addBooleanObserver( LibraryLocationData obj, int field, ValueListener2 observer )
    {
        assert LIB.readCodeGenFlag( obj != null );
        assert LIB.readCodeGenFlag( field != 0 );
        switch ( field )
        {
            case 3444:
                // Unknown ids go to super.addValueObserver, since this class's addValueObserver
                // forwards here.
                obj.addEnabledListener( observer );
                break;
            default:
                super.addValueObserver( obj, field, observer );
                break;
        }
    }

    public void removeBooleanObserver( LibraryLocationData obj, int field, ValueListener2 observer )
    {
        assert LIB.readCodeGenFlag( obj != null );
        assert LIB.readCodeGenFlag( field != 0 );
        switch ( field )
        {
            case 3444:
                // Mirrors addBooleanObserver, with unknown ids going to super.removeValueObserver.
                obj.removeEnabledListener( observer );
                break;
            default:
                super.removeValueObserver( obj, field, observer );
                break;
        }
    }

    // Untyped entry points forwarding to the typed accessors above

    @Override
    public void removeObserver( com.drarovan.ramona.core.CoreDataObject obj, int field, ValueListener2 observer )
    {
        // The cast throws ClassCastException for any data object that is not a
        // LibraryLocationData.
        removeStringObserver((LibraryLocationData) obj, field, observer);
    }

    @Override
    public void addObserver( com.drarovan.ramona.core.CoreDataObject obj, int field, ValueListener2 observer )
    {
        // Always takes the string path: id 3444 arriving here falls through to super.addObserver,
        // not addEnabledListener.
        addStringObserver((LibraryLocationData) obj, field, observer);
    }

    @Override
    public void applyStringProperty( com.drarovan.ramona.core.CoreDataObject obj, int field, String attr )
    {
        setStringAttribute((LibraryLocationData) obj, field, attr);
    }

    @Override
    public void setStringProperty( com.drarovan.ramona.core.CoreDataObject obj, int field, String newValue )
    {
        setStringValue((LibraryLocationData) obj, field, newValue);
    }

    @Override
    protected void storeStringProperty( com.drarovan.ramona.core.CoreDataObject obj, int field, String value )
    {
        assignStringField((LibraryLocationData) obj, field, value);
    }

    @Override
    public String getStringProperty( com.drarovan.ramona.core.CoreDataObject obj, int field )
    {
        return getStringValue((LibraryLocationData) obj, field);
    }

    @Override
    public void removeValueObserver( com.drarovan.ramona.core.CoreDataObject obj, int field, ValueListener2 observer )
    {
        removeBooleanObserver((LibraryLocationData) obj, field, observer);
    }

    @Override
    public void addValueObserver( com.drarovan.ramona.core.CoreDataObject obj, int field, ValueListener2 observer )
    {
        // Always takes the boolean path: string ids 3442 and 3443 arriving here fall through to
        // super.addValueObserver.
        addBooleanObserver((LibraryLocationData) obj, field, observer);
    }

    @Override
    public void applyBooleanProperty( com.drarovan.ramona.core.CoreDataObject obj, int field, boolean attr )
    {
        setBooleanAttribute((LibraryLocationData) obj, field, attr);
    }

    @Override
    public void setBooleanProperty( com.drarovan.ramona.core.CoreDataObject obj, int field, boolean value )
    {
        setBooleanValue((LibraryLocationData) obj, field, value);
    }

    @Override
    protected void storeBooleanProperty( com.drarovan.ramona.core.CoreDataObject obj, int field, boolean value )
    {
        // Ends in assignBooleanField, whose default calls super.storeBooleanProperty, so unknown
        // ids do not come back here.
        assignBooleanField((LibraryLocationData) obj, field, value);
    }

    @Override
    public boolean getBooleanProperty( com.drarovan.ramona.core.CoreDataObject obj, int field )
    {
        return getBooleanValue((LibraryLocationData) obj, field);
    }

    @Override
    protected com.drarovan.ramona.core.CoreNode createDataObject()
    {
        // Returns a fresh LibraryLocationData on each call.
        return createData();
    }
}
