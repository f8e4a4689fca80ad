package com.drarovan.flt.prefs;

import unnamed.GroupModel;
import unnamed.Layout;
import unnamed.Widget;

/**
 * A group element that has no value of its own. Its title is kept as the element label.
 */
public abstract class AbstractPrefsGroup extends PrefsElement implements GroupModel
{

    /**************************************************************************************************
             CONSTRUCTORS
    **************************************************************************************************/

    protected AbstractPrefsGroup() {
        super();
    }

    /**
     * This method is used to specify the title of this group.
     */
    protected final void setTitle(String pTitle) {
        // The label is set before onTitleSet, so the hook already sees the new title.
        super.setLabel(pTitle);    // chain up
        onTitleSet();
    }


    @Override
    public PrefsAdapter getRootAdapter() {
        // Root adapter and own adapter both come from findAdapter, so the two always return the
        // same object.
        return findAdapter();
    }

    /**
     * The getAdapter method returns the adapter that this object
     * is part of.
     */
    @Override
    public PrefsAdapter getAdapter() {
        return findAdapter();
    }

    /**************************************************************************************************
             OVERRIDDEN METHODS
    **************************************************************************************************/

    /**
     * Setting a value is not supported here; this always throws.
     */
    @Override
    public void setSomeValue(String source, PrefsValue value) {
        // Groups hold no value, so any attempt to set one fails with IllegalStateException.
        throw new IllegalStateException();
    }


    /**
     * Nothing to do when removed from the parent.
     */
    @Override
    public void removedFromParent(Layout parent) {
    }


    /**
     * The default presenter: a layout holding the presenter built
     * once with the flag set and once without.
     */
    @Override
    protected Widget createDefaultPresenter() {
        Layout layout = Layout.create();
        // The presenter built with the flag set is added first, so it comes first in the layout.
        layout.add(buildPresenter(createPresenter(), true));
        layout.add(buildPresenter(createPresenter(), false));
        return layout;
    }


    /**
     * The getPresenter method returns the presenter object used to visualize
     * this prefs object.
     */
    @Override
    public Widget getPresenter() {
        return lookupPresenter(binding);
    }
}
