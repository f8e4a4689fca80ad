package com.drarovan.base.serial.file;

import java.util.Map;

/**
 * Typed reads of a document header's metadata values, kept in a map by name.
 */
public final class MetaDataValues {

    private MetaDataValues() {
    }

    /**
     * The text stored under key, or defaultValue when there is none; a stored value that is not a
     * text or whose length is outside minLength..maxLength is invalid.
     */
    public static String readString(final Map metaData, final String key, final String defaultValue, final int minLength, final int maxLength)
            throws InvalidMetaDataValueException, MissingMetaDataValueException {
        final Object value = metaData.get(key);
        if (value == null) {
            return defaultValue;
        }
        if (!(value instanceof String)) {
            throw new InvalidMetaDataValueException(key, "not a text");
        }
        final int length = ((String) value).length();
        if (length < minLength || length > maxLength) {
            throw new InvalidMetaDataValueException(key, "length " + length + " is outside " + minLength + ".." + maxLength);
        }
        return (String) value;
    }

    /**
     * The texts stored under key, or null when there are none and they are not required.
     */
    public static String[] readStringArray(final Map metaData, final String key, final boolean required)
            throws InvalidMetaDataValueException, MissingMetaDataValueException {
        final Object value = metaData.get(key);
        if (value == null) {
            if (required) {
                throw new MissingMetaDataValueException(key);
            }
            return null;
        }
        if (!(value instanceof String[])) {
            throw new InvalidMetaDataValueException(key, "not a list of texts");
        }
        return (String[]) value;
    }
}
