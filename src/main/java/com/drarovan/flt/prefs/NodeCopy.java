package com.drarovan.flt.prefs;

/**
 * A node with children record (type EventType); see AbstractNode.
 */
public class NodeCopy extends AbstractNode {
}
