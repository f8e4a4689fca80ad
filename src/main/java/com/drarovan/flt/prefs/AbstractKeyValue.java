/*
 * Wraps setNameAndValue in a final putEntry helper, so subclasses store one name and value pair
 * through it.
 */
package com.drarovan.flt.prefs;

import unnamed.KeyValue;

public abstract class AbstractKeyValue extends AbstractNamedValueSetting implements KeyValue {
    protected AbstractKeyValue() {
    }

    protected final void putEntry(String name, String value) {
        this.setNameAndValue(name, value);
    }
}
