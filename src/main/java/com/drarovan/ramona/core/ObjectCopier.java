package com.drarovan.ramona.core;

/**
 * The node copier under another name; see NodeCopier.
 */
public class ObjectCopier extends NodeCopier {
}
