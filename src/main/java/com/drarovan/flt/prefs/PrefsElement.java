package com.drarovan.flt.prefs;

import com.drarovan.ramona.core.CoreDataObject;
import com.drarovan.ramona.core.CoreNode;

import unnamed.ChangeListenerList;
import unnamed.ContextRef;
import unnamed.ContextSource;
import unnamed.Label;
import unnamed.Layout;
import unnamed.Widget;

/**
 * An element of the preference pages: the node base under another name (see CoreNode), with a
 * label and the presenter (widget) that shows it, built on first look-up.
 */
public abstract class PrefsElement extends CopyHolder {

    /**
     * The presenter bound to this element; null until it is first looked up.
     */
    protected Widget binding;

    private String label = "";

    public String getLabel() {
        return label;
    }

    protected void setLabel(final String label) {
        this.label = label;
    }

    /**
     * Called after the element's title was set.
     */
    protected void onTitleSet() {
    }

    /**
     * The adapter this element is part of: the nearest adapter above it, or null.
     */
    protected PrefsAdapter findAdapter() {
        return getAncestor(PrefsAdapter.class);
    }

    /**
     * Sets the element's value from the given source.
     */
    public abstract void setSomeValue(String source, PrefsValue value);

    /**
     * Called when the element's presenter leaves the layout that showed it.
     */
    public abstract void removedFromParent(Layout parent);

    /**
     * The presenter used to visualise this element.
     */
    public abstract Widget getPresenter();

    /**
     * The presenter shown when no other is bound.
     */
    protected abstract Widget createDefaultPresenter();

    /**
     * The presenter bound, or else the default presenter, which is then bound.
     */
    protected Widget lookupPresenter(final Widget bound) {
        if (bound != null) {
            return bound;
        }
        binding = createDefaultPresenter();
        return binding;
    }

    /**
     * A new presenter of the element: its label.
     */
    protected Widget createPresenter() {
        return Label.create(label);
    }

    /**
     * The presenter, shown or hidden.
     */
    protected Widget buildPresenter(final Widget presenter, final boolean shown) {
        presenter.setVisible(shown);
        return presenter;
    }

    // ---- the type and the copy under the names the groups override ----

    public ContextSource getContext() {
        return getTypeInfo();
    }

    public ContextSource getRootRef() {
        return getTypeInfo();
    }

    public ContextRef getMetaHost() {
        return getTypeInfo();
    }

    public CoreDataObject getDeviceRef() {
        return copyCoreNode();
    }

    public PrefsElement getTarget() {
        return (PrefsElement) copyCoreNode();
    }

    public CopyHolder getNode() {
        return (PrefsElement) copyCoreNode();
    }

    public CoreNode getCloneBase() {
        return copyCoreNode();
    }

    /**
     * Tells the listeners of the element's type of a change of the element.
     */
    protected static void dispatchChange(final ChangeListenerList dispatcher, final CoreNode node, final Object change) {
        dispatcher.fireEvent(change);
    }
}
