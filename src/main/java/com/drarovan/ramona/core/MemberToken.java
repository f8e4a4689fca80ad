package com.drarovan.ramona.core;

import unnamed.MemberDefinition;

/**
 * A member of a node as a model path finds it. A member holding a primitive value (a boolean or a
 * number) is a plain MemberToken; ObjectToken and ArrayToken are the members holding one object
 * and a list.
 */
public class MemberToken extends MemberNode implements CoreValue {

    public MemberToken(final CoreNode owner, final MemberDefinition member) {
        super(owner, member);
    }

    public String getName() {
        return getMember().getName();
    }

    public MemberDefinition getDefinition() {
        return getMember();
    }
}
