package com.drarovan.flt.prefs;

/**
 * A parameter record that is held by other nodes; see AbstractParameter2.
 */
public abstract class SecondaryItem extends AbstractParameter2 implements PrefsAdapter {

    /**
     * Binds the item to its owner under the property, or unbinds it with a null owner.
     */
    public void bind(final unnamed.ValueSink property, final com.drarovan.ramona.core.CoreNode owner) {
        setOwner(property, owner);
    }
}
