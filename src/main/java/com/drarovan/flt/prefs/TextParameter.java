/*
 * Named text item built through create, which sets the name, completes setup with finishInit, and
 * asserts that the name passes NameChecks. Its source is its parent, cast to SortedPortList.
 */
package com.drarovan.flt.prefs;

import unnamed.TextItem;
import unnamed.NameChecks;

/**
 * Named text item whose parent is a {@link SortedPortList}.
 */
public class TextParameter extends NamedNode implements TextItem {

    public static TextParameter create(final String aName) {
        final TextParameter lParameter = new TextParameter();
        lParameter.initName(aName);
        lParameter.finishInit();
        assert NameChecks.isValid(lParameter.getName());
        return lParameter;
    }

    protected TextParameter() {
    }

    protected final void initName(final String name) {
        setName(name);
    }

    public SortedPortList getSource() {
        return (SortedPortList) getParent();
    }
}
