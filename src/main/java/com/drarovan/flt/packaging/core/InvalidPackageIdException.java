/*
 * Reports a package id string that could not be parsed, passing the offending input and then the
 * reason as message arguments.
 */
package com.drarovan.flt.packaging.core;

/**
 * Format error in package id
 */
public class InvalidPackageIdException extends PackageException {

    public InvalidPackageIdException(final String input, final String reason) {
        this.input = input;
        this.reason = reason;
    }

    @Override
    protected Object[] getMessageArguments() {
        return new Object[] { input, reason };
    }

    private final String input;
    private final String reason;

}
