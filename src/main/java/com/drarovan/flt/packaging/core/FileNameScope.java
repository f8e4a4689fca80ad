package com.drarovan.flt.packaging.core;

/**
 * A scope within which the repository looks files up by bare name.
 */
public interface FileNameScope {

    String getScope();
}
