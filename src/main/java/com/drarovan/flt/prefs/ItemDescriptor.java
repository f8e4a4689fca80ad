package com.drarovan.flt.prefs;

import com.drarovan.ramona.core.CoreNode;
import unnamed.ChildElement;

/**
 * An item held in a named item list; its parent is the list (see NamedItemList).
 */
public abstract class ItemDescriptor extends CoreNode implements ChildElement {

    protected ItemDescriptor() {
    }
}
