package com.drarovan.ramona.core;

/**
 * Thrown when a check of an object's invariants finds its state inconsistent. It is unchecked, as
 * the widgets' checkInvariants declares nothing.
 */
public class InvariantFailedException extends RuntimeException {

    public InvariantFailedException(final String message) {
        super(message);
    }
}
