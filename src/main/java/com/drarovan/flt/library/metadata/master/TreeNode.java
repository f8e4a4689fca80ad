package com.drarovan.flt.library.metadata.master;

/**
 * A view of a metadata holder that its node copy gives.
 */
public interface TreeNode {
}
