/*
 * Reports a malformed info file, passing the reason text as the single argument of the exception's
 * message.
 */
package com.drarovan.flt.packaging.core;

/**
 * Format error in info file.
 */
public class InvalidInfoFileException extends PackageException {

    public InvalidInfoFileException(final String reason) {
        message = reason;
    }

    @Override
    protected Object[] getMessageArguments() {
        return new Object[] { message };
    }

    private final String message;

}
