package com.drarovan.flt.library.metadata.master;

import com.drarovan.ramona.core.CoreNode;

/**
 * The node a metadata entry belongs to.
 */
public abstract class EntryNode extends CoreNode {
}
