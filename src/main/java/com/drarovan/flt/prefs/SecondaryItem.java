package com.drarovan.flt.prefs;

import com.drarovan.ramona.core.CoreDataObject;
import com.drarovan.ramona.core.CoreNode;

import unnamed.ContextRef;
import unnamed.ContextSource;

/**
 * A parameter record that is held by other nodes; see AbstractParameter2.
 */
public abstract class SecondaryItem extends AbstractParameter2 implements PrefsAdapter {

    /**
     * Binds the item to its owner under the property, or unbinds it with a null owner.
     */
    public void bind(final unnamed.ValueSink property, final com.drarovan.ramona.core.CoreNode owner) {
        setOwner(property, owner);
    }

    // ---- the type and the copy under the names the containers override ----

    public IoDeviceSetting getLocation() {
        return getValueType();
    }

    public ContextSource getContextView() {
        return getValueType();
    }

    public ContextRef getContextProxy() {
        return getValueType();
    }

    public ContextRef getOwnerContext() {
        return getValueType();
    }

    public AbstractKeyValue copyAsTrack() {
        return createParameter();
    }

    public CoreDataObject getDevice() {
        return createParameter();
    }

    public CoreNode getCopyTarget() {
        return createParameter();
    }

    // ---- the values an indexed display of the item shows (see IndexedValueFormatter) ----

    /**
     * The key of the unit of the item's values; none here.
     */
    public String getUnitKey() {
        return null;
    }

    /**
     * The value shown when there is no list of values; 0 for none.
     */
    public double getPreferredValue() {
        return 0;
    }

    /**
     * The value a listed 0 stands for.
     */
    public double getDefaultValue() {
        return 0;
    }
}
