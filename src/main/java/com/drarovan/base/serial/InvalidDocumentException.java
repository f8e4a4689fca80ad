package com.drarovan.base.serial;

import unnamed.LocalizedException;

/**
 * A document that cannot be read. It is the base of every exception of the document format, so a
 * reader's hooks that name only this one pass all of them on. The message pattern of each class
 * is in LocalizedExceptions.properties; its arguments are those the constructor was given.
 */
public class InvalidDocumentException extends LocalizedException {

    private final Object[] arguments;

    public InvalidDocumentException(final String reason) {
        this.arguments = new Object[] { reason };
    }

    protected InvalidDocumentException(final Object... arguments) {
        this.arguments = arguments;
    }

    @Override
    protected Object[] getMessageArguments() {
        return arguments.clone();
    }
}
