/*
 * A flag parameter built by create, which sets category and name through init and then the flag;
 * getValue and getRawValue read it back, and setValue replaces it with no change record.
 */
package com.drarovan.flt.prefs;

/**
 * A flag parameter of a preference group.
 */
public class BoolParam extends PrefParameter {

    private boolean value;

    public static BoolParam create(final String category, final String name, final boolean value) {
        final BoolParam param = new BoolParam();
        param.init(category, name);
        param.value = value;
        return param;
    }

    protected BoolParam() {
    }

    public boolean getValue() {
        return value;
    }

    public void setValue(final boolean value) {
        this.value = value;
    }

    /**
     * Boxes the flag as a Boolean.
     */
    @Override
    public Object getRawValue() {
        return value;
    }
}
