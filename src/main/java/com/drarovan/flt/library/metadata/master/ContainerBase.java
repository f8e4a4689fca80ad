package com.drarovan.flt.library.metadata.master;

/**
 * A metadata object that contains others.
 */
public abstract class ContainerBase extends CompositeObject {
}
