package com.drarovan.ramona.core;

/** Temporary until the core framework lands. */
public abstract class ArrayToken extends MemberToken {
    public abstract int size();
    public abstract Object get(int i);
}
