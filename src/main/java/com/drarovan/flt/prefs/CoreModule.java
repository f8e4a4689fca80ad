package com.drarovan.flt.prefs;

/**
 * A module record (type NodeGraph); see ModuleNode.
 */
public abstract class CoreModule extends ModuleNode {
}
