package com.drarovan.ramona.core;

/** Temporary until the core framework lands. */
public abstract class ObjectToken extends MemberToken {
    public abstract Object getValue();
}
