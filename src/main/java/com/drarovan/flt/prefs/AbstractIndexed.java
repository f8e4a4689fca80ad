/*
 * Base node that carries an integer slot index, which starts at 0, and routes copy and context
 * requests through two helpers. copyNode, copyDataObject and clone all return duplicate(), while
 * getContextSource and getContextRef return the AudioBlockSizeSetting singleton.
 */
package com.drarovan.flt.prefs;

import unnamed.ContextRef;
import unnamed.ContextSource;
import unnamed.Indexed;
import com.drarovan.ramona.core.CoreDataObject;
import com.drarovan.ramona.core.CoreNode;
import com.drarovan.ramona.core.ObjectCopier;

public abstract class AbstractIndexed extends CoreNode implements Indexed {
    protected int slotIndex;
    static final boolean $assertionsDisabled$ = !AbstractIndexed.class.desiredAssertionStatus();

    protected AbstractIndexed() {
        this.slotIndex = 0;
    }

    /**
     * The cast to IndexedCopy means only subclasses of that type can be duplicated; any other
     * subclass throws ClassCastException here.
     */
    public IndexedCopy duplicate() {
        return (IndexedCopy)(new ObjectCopier()).copy((IndexedCopy)this);
    }

    public AudioBlockSizeSetting defaultKind() {
        return AudioBlockSizeSetting.INSTANCE;
    }

    public int getSlotIndex() {
        return this.slotIndex;
    }

    @Override
    public CoreNode copyNode() {
        return this.duplicate();
    }

    @Override
    public ContextSource getContextSource() {
        return this.defaultKind();
    }

    @Override
    public CoreDataObject copyDataObject() {
        return this.duplicate();
    }

    @Override
    public ContextRef getContextRef() {
        return this.defaultKind();
    }

    @Override
    public Object clone() {
        return this.duplicate();
    }
}
