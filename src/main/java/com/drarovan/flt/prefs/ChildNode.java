package com.drarovan.flt.prefs;

import com.drarovan.ramona.core.CoreNode;
import unnamed.ValueSink;

/**
 * A node held as a child by its parent: the window state record (FloatWindowState) and the children of a named group.
 */
public interface ChildNode {

    CoreNode getParent();

    void setParent(ValueSink property, CoreNode parent);
}
