/*
 * A member of a node that holds a list, read by size and index.
 */
package com.drarovan.ramona.core;

import java.util.List;

import unnamed.MemberDefinition;

/**
 * A member holding a list.
 */
public class ArrayToken extends MemberToken {

    private final List elements;

    public ArrayToken(final CoreNode owner, final MemberDefinition member, final List elements) {
        super(owner, member);
        this.elements = elements;
    }

    public int size() {
        return elements.size();
    }

    public Object get(final int index) {
        // Indexes outside 0 to size - 1 throw, as the list does.
        return elements.get(index);
    }
}
