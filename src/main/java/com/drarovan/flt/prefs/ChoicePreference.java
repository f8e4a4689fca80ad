/*
 * Wraps a preference adapter as a choice entry: create sets the id and name, attaches the adapter,
 * then finishes initialization.
 */
package com.drarovan.flt.prefs;

import unnamed.AdapterEntry;
import unnamed.PreferenceAdapter;

public class ChoicePreference extends AbstractAdapterPreference implements AdapterEntry {

    public static ChoicePreference create(String id, String name, PreferenceAdapter adapter) {
        ChoicePreference instance = new ChoicePreference();
        instance.init(id, name, adapter);
        instance.finishInitialization();
        assert LIB.readCodeGenFlag(instance.isInitialized());
        return instance;
    }

    protected ChoicePreference() {
    }

    protected final void init(String id, String name, PreferenceAdapter adapter) {
        super.setIdAndName(id, name);
        setAdapter(adapter);
    }

    public PreferenceAdapter getAdapter() {
        return adapter;
    }

    /**
     * The entry's value is the adapter object itself, not a value taken from it.
     */
    @Override
    public Object getItemValue() {
        return getAdapter();
    }

}
