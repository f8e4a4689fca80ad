/*
 * Describes one preference record named explicitly_remove_standard_library_location, whose data
 * objects are PrefsPair instances holding a location type id and a path. collectParams adds the
 * two string parameters after the inherited ones and sets the not_engine attribute. The generic
 * setValueOf and getValueOf cast the data object to PrefsPair and route by field id: 6455 goes to
 * typeId, 6456 goes to path, and any other id goes to the superclass.
 */
package com.drarovan.flt.prefs;

import java.util.List;

import unnamed.ContextSource;
import unnamed.StringParam;

public class ExplicitLibraryRemovalSetting extends ContextSource {

    /**
     * The only instance, since the constructor is private; both parameters name it as their owner.
     */
    public static final ExplicitLibraryRemovalSetting INSTANCE = new ExplicitLibraryRemovalSetting();

    /**
     * Built on the first call to getTypeIdParam rather than at class load.
     */
    private static StringParam typeIdParam = null;

    private static StringParam pathParam = null;

    private ExplicitLibraryRemovalSetting() {
        super("explicitly_remove_standard_library_location", 1786);
    }

    @Override
    public void populate() {
        register(getRegistry().getSection().getEntry());
    }

    /**
     * Inherited parameters are added first, followed by the type id and then the path.
     */
    @Override
    protected void collectParams(List list) {
        super.collectParams(list);
        addParam(getTypeIdParam(), list);
        addParam(getPathParam(), list);
        setAttribute("not_engine", Boolean.TRUE);
    }

    @Override
    public void resetState() {
        super.resetState();
    }

    @Override
    public Class getDataClass() {
        // Must match createData, because setValueOf and getValueOf cast every data object to
        // PrefsPair.
        return PrefsPair.class;
    }

    protected PrefsPair createData() {
        return new PrefsPair();
    }

    @Override
    public boolean isPersistent() {
        return false;
    }

    public StringParam getTypeIdParam() {
        if (typeIdParam == null) {
            // The id 6455 must match the case in setField and getField; INSTANCE must already be
            // assigned before this runs, or the owner passed here is null.
            typeIdParam = new StringParam("location_type_id", 6455, INSTANCE, null, null, 0, Integer.MAX_VALUE, 264);
        }
        assert LIB.readCodeGenFlag((typeIdParam != null));
        return typeIdParam;
    }

    public StringParam getPathParam() {
        if (pathParam == null) {
            // The id 6456 must match the path case in setField and getField.
            pathParam = new StringParam("location_path", 6456, INSTANCE, null, null, 0, Integer.MAX_VALUE, 264);
        }
        assert LIB.readCodeGenFlag((pathParam != null));
        return pathParam;
    }

    protected void setField(PrefsPair obj, int fieldId, String value) {
        assert LIB.readCodeGenFlag((obj != null));
        assert LIB.readCodeGenFlag((fieldId != 0));
        switch (fieldId) {
            case 6455: {
                obj.typeId = value;
                break;
            }
            case 6456: {
                obj.path = value;
                break;
            }
            default: {
                // Other ids go to super.setValueOf, because calling this class's setValueOf would
                // loop back into setField.
                super.setValueOf(obj, fieldId, value);
                break;
            }
        }
    }

    public String getField(PrefsPair obj, int fieldId) {
        assert LIB.readCodeGenFlag((obj != null));
        assert LIB.readCodeGenFlag((fieldId != 0));
        switch (fieldId) {
            case 6455: {
                return obj.getTypeId();
            }
            case 6456: {
                return obj.getPath();
            }
            default: {
                // Other ids go to super.getValueOf, because this class's override would loop back
                // into getField.
                return super.getValueOf(obj, fieldId);
            }
        }
    }

    @Override
    protected void setValueOf(com.drarovan.ramona.core.DataObject obj, int fieldId, String value) {
        // Throws ClassCastException if obj is not a PrefsPair; createNewData supplies PrefsPair
        // objects.
        setField((PrefsPair)obj, fieldId, value);
    }

    @Override
    public String getValueOf(com.drarovan.ramona.core.DataObject obj, int fieldId) {
        return getField((PrefsPair)obj, fieldId);
    }

    @Override
    protected com.drarovan.ramona.core.DataNode createNewData() {
        return createData();
    }

}
