package com.drarovan.flt.prefs;

import unnamed.ChildItem;

/**
 * A node of the preference model: the node base under another name; see CoreNode. It can be held
 * as another node's child.
 */
public abstract class CopyHolder extends PrefsNode implements ChildItem {
}
