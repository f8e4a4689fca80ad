/*
 * Stores an enum parameter's selected value as a plain string, which also serves as its raw value.
 */
package com.drarovan.flt.prefs;

/**
 * An enum parameter of a preference group: the selected value.
 */
public class EnumParam extends PrefParameter {

    private String selection;

    public static EnumParam create(final String category, final String name, final String selection) {
        final EnumParam param = new EnumParam();
        // The inherited init records category and name before the selection is set, and create
        // stores the selection as given, null included.
        param.init(category, name);
        param.selection = selection;
        return param;
    }

    protected EnumParam() {
    }

    public String getSelection() {
        return selection;
    }

    public void setSelection(final String selection) {
        this.selection = selection;
    }

    @Override
    public Object getRawValue() {
        return selection;
    }
}
