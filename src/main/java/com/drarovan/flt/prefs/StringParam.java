/*
 * Holds a text preference parameter: create names it through init and stores the text, which
 * getStringValue and getRawValue both return unchanged.
 */
package com.drarovan.flt.prefs;

/**
 * A text parameter of a preference group.
 */
public class StringParam extends PrefParameter {

    private String value;

    public static StringParam create(final String category, final String name, final String value) {
        final StringParam param = new StringParam();
        param.init(category, name);
        // A null value is stored as given, so both getters then return null.
        param.value = value;
        return param;
    }

    protected StringParam() {
    }

    public String getStringValue() {
        return value;
    }

    @Override
    public Object getRawValue() {
        return value;
    }
}
