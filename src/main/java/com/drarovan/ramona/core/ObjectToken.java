package com.drarovan.ramona.core;

import unnamed.MemberDefinition;

/**
 * A member holding one object (a one-to-one relationship): a child node, a text or any other
 * object, or null.
 */
public class ObjectToken extends MemberToken {

    private final Object value;

    public ObjectToken(final CoreNode owner, final MemberDefinition member, final Object value) {
        super(owner, member);
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
