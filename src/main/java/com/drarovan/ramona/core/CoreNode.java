package com.drarovan.ramona.core;

/** Temporary until the core framework lands. */
public abstract class CoreNode implements CoreDataObject, CoreValue {
    public abstract MemberToken getMemberByName(String name);
    public abstract MemberToken getMemberById(int id);
    public abstract unnamed.NodeType getNodeType();
    public abstract boolean isInstanceOf(Object type);
}
