package com.drarovan.flt.packaging.builder;

/**
 * A package descriptor or build input that the build cannot use.
 */
public class PackageBuilderException extends Exception {

    public PackageBuilderException(final String message) {
        super(message);
    }
}
