/*
 * Holds a choice parameter. create sets the category and name through init, then the selection and
 * the option array, and getRawValue reports only the selection.
 */
package com.drarovan.flt.prefs;

/**
 * A choice parameter of a preference group: the options and the selected one.
 */
public class OptionsParam extends PrefParameter {

    private String[] options;

    private String selection;

    public static OptionsParam create(final String category, final String name, final String selection, final String[] options) {
        final OptionsParam param = new OptionsParam();
        param.init(category, name);
        // The selection is not checked against the options, either here or in setSelection.
        // options has no setter, so only create assigns it.
        param.selection = selection;
        param.options = options;
        return param;
    }

    protected OptionsParam() {
    }

    public String[] getOptions() {
        return options;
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
