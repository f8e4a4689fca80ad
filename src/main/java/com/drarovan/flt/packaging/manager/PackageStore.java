package com.drarovan.flt.packaging.manager;

/**
 * Where the package manager finds the packages of a repository.
 */
public interface PackageStore {

    PackageLocator getLocator();
}
