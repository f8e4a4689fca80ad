/*
 * Carries the rejected text and the reason, which getMessageArguments supplies in that order for
 * the localized message.
 */
package com.drarovan.flt.device;

import unnamed.LocalizedException;

/**
 * Format error in a device id.
 */
public class InvalidDeviceIdException extends LocalizedException {

    private final String input;

    private final String reason;

    public InvalidDeviceIdException(final String input, final String reason) {
        this.input = input;
        this.reason = reason;
    }

    @Override
    protected Object[] getMessageArguments() {
        return new Object[] { input, reason };
    }
}
