package com.drarovan.ramona.core;

/**
 * A node of a document: the node base under another name; see CoreNode.
 */
public abstract class DocumentObject extends CoreNode {
}
