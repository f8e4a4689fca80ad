package com.drarovan.flt.packaging.core;

import unnamed.LocalizedException;

/**
 * Base class for packaging errors.
 */
public abstract class PackageException extends LocalizedException {

    /**
     * Subclasses supply message data through getMessageArguments instead of passing a message to
     * this constructor.
     */
    protected PackageException() {
    }

}
