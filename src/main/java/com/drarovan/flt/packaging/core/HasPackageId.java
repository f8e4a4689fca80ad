/*
 * Lets anything that carries a package id expose it in one way.
 */
package com.drarovan.flt.packaging.core;

public interface HasPackageId {

    public PackageId getPackageId();

}
