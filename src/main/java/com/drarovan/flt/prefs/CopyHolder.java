package com.drarovan.flt.prefs;

import unnamed.ModelNode;

/**
 * A node of the preference model: the node base under another name; see CoreNode.
 */
public abstract class CopyHolder extends ModelNode {
}
