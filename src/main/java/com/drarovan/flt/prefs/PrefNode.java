package com.drarovan.flt.prefs;

import unnamed.ValueListener2;

/**
 * The base of a host API's settings record: the three flags every host API type has (ids 4638,
 * 4639 and 5824), each told to its listeners on a change, and the record's type and copy under
 * the names the record bases give them.
 */
public abstract class PrefNode extends CopyHolder implements AudioHostApiData {

    boolean setting4638;

    boolean setting4639;

    boolean setting5824;

    public boolean isSetting4638() {
        return setting4638;
    }

    public boolean isSetting4639() {
        return setting4639;
    }

    public boolean isSetting5824() {
        return setting5824;
    }

    public void setSetting4638(final boolean value) {
        final boolean old = setting4638;
        setting4638 = value;
        flagChanged(4638, value, old);
    }

    public void setSetting4639(final boolean value) {
        final boolean old = setting4639;
        setting4639 = value;
        flagChanged(4639, value, old);
    }

    public void setSetting5824(final boolean value) {
        final boolean old = setting5824;
        setting5824 = value;
        flagChanged(5824, value, old);
    }

    /**
     * Tells the listeners of the flag with the id of a change.
     */
    protected final void flagChanged(final int id, final boolean value, final boolean old) {
        if (value != old) {
            fireValueChanged(Integer.valueOf(id), Boolean.valueOf(value), Boolean.valueOf(old));
        }
    }

    public void addSetting4638Listener(final ValueListener2 listener) {
        addValueListener(Integer.valueOf(4638), listener);
    }

    public void removeSetting4638Listener(final ValueListener2 listener) {
        removeValueListener(Integer.valueOf(4638), listener);
    }

    public void addSetting4639Listener(final ValueListener2 listener) {
        addValueListener(Integer.valueOf(4639), listener);
    }

    public void removeSetting4639Listener(final ValueListener2 listener) {
        removeValueListener(Integer.valueOf(4639), listener);
    }

    public void addSetting5824Listener(final ValueListener2 listener) {
        addValueListener(Integer.valueOf(5824), listener);
    }

    public void removeSetting5824Listener(final ValueListener2 listener) {
        removeValueListener(Integer.valueOf(5824), listener);
    }

    public AudioHostApiType getParameterKind() {
        return (AudioHostApiType) getContextSource();
    }

    public DefaultHolder getTypeEntry() {
        return getParameterKind();
    }

    public PrefNode getCopy() {
        return (PrefNode) copyCoreNode();
    }

    public CopyHolder getRawCopy() {
        return getCopy();
    }
}
