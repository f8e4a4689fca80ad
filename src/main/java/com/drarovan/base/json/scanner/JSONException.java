package com.drarovan.base.json.scanner;

/**
 * A JSON text that cannot be read, or a value that is missing or of another kind than asked for.
 */
public class JSONException extends Exception {

    public JSONException(final String message) {
        super(message);
    }
}
