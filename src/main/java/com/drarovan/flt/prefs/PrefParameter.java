package com.drarovan.flt.prefs;

import unnamed.ListItem;

/**
 * A parameter of a preference group: a named value made for the group, shown or not, and reachable
 * remotely or not. See PreferenceGroup.
 */
public abstract class PrefParameter extends ItemDescriptor implements ListItem {

    String category = "";

    String label = "";

    private boolean visible;

    private boolean remote;

    protected PrefParameter() {
    }

    protected final void init(final String category, final String label) {
        this.category = category;
        this.label = label;
    }

    /**
     * The parameter's name: its label within its category.
     */
    public String getName() {
        return label;
    }

    public String getLabel() {
        return label;
    }

    /**
     * The name of the group the parameter was made for.
     */
    public String getCategory() {
        return category;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(final boolean visible) {
        this.visible = visible;
    }

    public void setRemote(final boolean remote) {
        this.remote = remote;
    }

    /**
     * The parameter's value as an object (text, number, flag or wrapped object), or null.
     */
    public abstract Object getRawValue();
}
