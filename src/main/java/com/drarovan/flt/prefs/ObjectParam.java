/*
 * Holds one wrapped object as a preference group parameter. create sets the category and name
 * through init, then stores the wrapper, which getRawValue returns unchanged.
 */
package com.drarovan.flt.prefs;

import unnamed.ObjectWrapper;

/**
 * An object parameter of a preference group: a wrapped object.
 */
public class ObjectParam extends PrefParameter {

    private ObjectWrapper value;

    public static ObjectParam create(final String category, final String name, final ObjectWrapper value) {
        final ObjectParam param = new ObjectParam();
        param.init(category, name);
        // Nothing checks the wrapper, so a null is stored and later comes back as the raw value.
        param.value = value;
        return param;
    }

    protected ObjectParam() {
    }

    public ObjectWrapper getValue() {
        return value;
    }

    public void setValue(final ObjectWrapper value) {
        this.value = value;
    }

    @Override
    public Object getRawValue() {
        return value;
    }
}
