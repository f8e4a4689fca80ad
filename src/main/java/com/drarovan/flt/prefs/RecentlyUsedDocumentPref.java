/*
 * Registers a singleton context source, id 732, whose data objects are PathSetting instances with
 * one string parameter, id 3478. populate passes the configured module parameters to
 * applyParameters, which adds the document path parameter and sets the "not_engine" property. Each
 * overridden string accessor casts the data object to PathSetting and forwards to a typed method.
 * Apply, set and store each write the value by a different route, get reads it, and listener calls
 * go to the setting itself. Any parameter id other than 3478 is passed to the superclass
 * implementation.
 */
package com.drarovan.flt.prefs;

import java.util.List;

import com.drarovan.ramona.core.CoreDataObject;
import com.drarovan.ramona.core.CoreNode;

import unnamed.ContextSource;
import unnamed.StringParam;
import unnamed.ValueListener2;

public class RecentlyUsedDocumentPref extends ContextSource {
    public static final RecentlyUsedDocumentPref INSTANCE = new RecentlyUsedDocumentPref();

    private static StringParam documentPathParam = null;

    private RecentlyUsedDocumentPref() {
        super("recently_used_document", 732);
    }

    @Override
    public void populate() {
        List moduleParameters = getConfiguration().getModuleConfig().getModuleParameters();
        applyParameters(moduleParameters);
    }

    @Override
    protected void applyParameters(List moduleParameters) {
        super.applyParameters(moduleParameters);
        // getDocumentPathParam creates the shared parameter on first use, so it exists before it
        // is added to the list.
        addParameter(getDocumentPathParam(), moduleParameters);
        setProperty("not_engine", Boolean.TRUE);
    }

    @Override
    public void resetState() {
        super.resetState();
    }

    /**
     * The getDataClass method returns the class of the data
     * object managed by this datablock.
     */
    @Override
    public Class getDataClass() {
        return PathSetting.class;
    }

    /**
     * This method is used to create a new data object managed by this data block.
     */
    protected PathSetting createState() {
        return new PathSetting();
    }

    @Override
    public boolean usesLocalParameters() {
        return false;
    }

    public StringParam getDocumentPathParam() {
    
        // The first call builds the parameter in a static field, and later calls return that same
        // instance.
        if ((documentPathParam) == null) {
            {
                documentPathParam = new StringParam("document_path", 3478, INSTANCE, null, null, 0, Integer.MAX_VALUE, 394);
            }
        }
        assert LIB.readCodeGenFlag(documentPathParam != null);

        return documentPathParam;
    }

    public void applyDocumentPathValue(PathSetting pData, int pParamId, String pValue) {
        assert LIB.readCodeGenFlag(pData != null);
        assert LIB.readCodeGenFlag(pParamId != 0);
        
        // This path writes through PathSetting.updateValue. The store path writes the field
        // directly, and the set path goes through setValue.
        switch (pParamId) {
            case 3478: {
                pData.updateValue(pValue);
                break;
            }
            // Delegation names super explicitly, because an unqualified applyStringValue would
            // reach this class's override, call back here and recurse without end.
            default: {
                super.applyStringValue(pData, pParamId, pValue);
                return;
            }
        }
        
    }


    /**
     * Stores the value directly in the data object's field.
     */
    protected void applyDocumentPath(PathSetting pData, int pParamId, String pValue) {
        {
            assert LIB.readCodeGenFlag(pData != null);
            assert LIB.readCodeGenFlag(pParamId != 0);
        }
        // Reached from storeStringValue; the default branch hands unknown ids to the superclass
        // store.
        switch (pParamId) {
            case 3478: {
                // A direct field write. Nothing that PathSetting's updateValue or setValue does
                // runs on this path.
                pData.value = pValue;
                break;
            }
            default: {
                super.storeStringValue(pData, pParamId, pValue);
                return;
            }
        }
    }

    public void setDocumentPath(PathSetting pData, int pParamId, String pValue) {
        assert LIB.readCodeGenFlag(pData != null);
        assert LIB.readCodeGenFlag(pParamId != 0);
        
        // Reached from setStringValue. For example, setStringValue(data, 3478, "x") casts data and
        // ends in PathSetting.setValue("x").
        switch (pParamId) {
            case 3478: {
                pData.setValue(pValue);
                break;
            }
            default: {
                super.setStringValue(pData, pParamId, pValue);
                return;
            }
        }
        
    }


    public String getDocumentPath(PathSetting pData, int pParamId) {
        assert LIB.readCodeGenFlag(pData != null);
        assert LIB.readCodeGenFlag(pParamId != 0);
        
        switch (pParamId) {
            case 3478: {
                // Returns whatever the most recent write route left in the setting; ids other than
                // 3478 are read by the superclass.
                return pData.getValue();
            }
            default: {
                return super.getStringValue(pData, pParamId);
            }
        }
        
    }




    public void addDocumentPathListener(PathSetting pData, int pParamId, ValueListener2 pListener) {
        assert LIB.readCodeGenFlag(pData != null);
        assert LIB.readCodeGenFlag(pParamId != 0);
        
        // Listeners for 3478 are registered on the PathSetting object itself, so each data object
        // keeps its own listeners.
        switch (pParamId) {
            case 3478: {
                pData.addListener(pListener);
                break;
            }
            default: {
                super.addStringListener(pData, pParamId, pListener);
                return;
            }
        }
        
    }


    public void removeDocumentPathListener(PathSetting pData, int pParamId, ValueListener2 pListener) {
        assert LIB.readCodeGenFlag(pData != null);
        assert LIB.readCodeGenFlag(pParamId != 0);
        
        // A listener added under 3478 is removed only by a call with 3478, because other ids go to
        // the superclass instead of the setting.
        switch (pParamId) {
            case 3478: {
                pData.removeListener(pListener);
                break;
            }
            default: {
                super.removeStringListener(pData, pParamId, pListener);
                return;
            }
        }
        
    }

    @Override
    public void applyStringValue(CoreDataObject pData, int pPid, String pValue) {
        // Every override casts first, so a data object of another class throws ClassCastException
        // before any id is checked.
        applyDocumentPathValue(( PathSetting ) pData, pPid, pValue);
    }

    @Override
    public void setStringValue(CoreDataObject pData, int pPid, String pValue) {
        setDocumentPath(( PathSetting ) pData, pPid, pValue);
    }

    @Override
    protected void storeStringValue(CoreDataObject pData, int pPid, String pValue) {
        applyDocumentPath(( PathSetting ) pData, pPid, pValue);
    }

    @Override
    public String getStringValue(CoreDataObject pData, int pPid) {
        return getDocumentPath(( PathSetting ) pData, pPid);
    }

    @Override
    public void addStringListener(CoreDataObject pData, int pPid, ValueListener2 pListener) {
        addDocumentPathListener(( PathSetting ) pData, pPid, pListener);
    }

    @Override
    public void removeStringListener(CoreDataObject pData, int pPid, ValueListener2 pListener) {
        removeDocumentPathListener(( PathSetting ) pData, pPid, pListener);
    }

    @Override
    protected CoreNode createNode() {
        // New data objects are PathSetting instances, matching getDataClass.
        return createState();
    }
}
