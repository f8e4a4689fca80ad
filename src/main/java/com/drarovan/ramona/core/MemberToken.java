package com.drarovan.ramona.core;

/** Temporary until the core framework lands. */
public abstract class MemberToken implements CoreValue {
    public abstract String getName();
    public abstract Def getDefinition();
    public interface Def { Def getValueType(); String getDisplayName(); }
}
