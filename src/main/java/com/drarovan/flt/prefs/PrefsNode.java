package com.drarovan.flt.prefs;

import unnamed.ModelNode;

/**
 * A node of the preference model: the node base under another name (see CopyHolder), with its
 * type, its copy and its activation under the names the preference bases give them.
 */
public abstract class PrefsNode extends ModelNode {

    /**
     * Called when the node becomes active.
     */
    protected void onActivate() {
    }

    public unnamed.ContextSource getRootRef() {
        return getDefaultHolder();
    }

    public DefaultHolder getDefaultHolder() {
        return (DefaultHolder) getContextSource();
    }

    public DefaultSpec getDefaultSpec() {
        return (DefaultSpec) getContextSource();
    }

    public PrefsNode getNode() {
        return copyHolder();
    }

    public CopyHolder copyHolder() {
        return (CopyHolder) copyCoreNode();
    }

    public AbstractPrefsGroup copyPrefsGroup() {
        return (AbstractPrefsGroup) copyCoreNode();
    }
}
