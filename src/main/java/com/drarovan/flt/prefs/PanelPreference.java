/*
 * Builds a panel entry: create runs the inherited init and then finishInitialization before
 * returning the instance.
 */
package com.drarovan.flt.prefs;

import unnamed.PanelEntry;

public class PanelPreference extends AbstractTextFlagSetting implements PanelEntry {

    public static PanelPreference create() {
        PanelPreference instance = new PanelPreference();
        instance.initialize();
        instance.finishInitialization();
        assert LIB.readCodeGenFlag(instance.isInitialized());
        return instance;
    }

    protected PanelPreference() {
    }

    protected final void initialize() {
        init();
    }

}
