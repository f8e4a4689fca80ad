package com.drarovan.ramona.core;

/**
 * An invariant of an object did not hold.
 */
public class InvariantFailedException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public InvariantFailedException(final String message) {
        super(message);
    }
}
