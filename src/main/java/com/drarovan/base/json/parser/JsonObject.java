/*
 * Insertion-ordered JSON object that JsonParser fills through the package-private put, and that
 * the getters read with type checks that throw JSONException. Integers are always stored as Long,
 * so getInt and getLong read back what putInt and putLong store. getString treats a null value as
 * absent, while getLong, getBoolean, getInt and getObject reject a present null. toString walks
 * the values recursively and writes compact JSON with strings escaped.
 */
package com.drarovan.base.json.parser;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.drarovan.base.json.scanner.JSONException;

/**
 * A JSON object: values by key, kept in the order they were put. A value is a String, a Long or
 * Double, a Boolean, a JsonObject, a List of values, or null. toString gives the JSON text.
 */
public class JsonObject {

    /**
     * A LinkedHashMap keeps keys in the order they were first put. Putting an existing key again
     * replaces the value but keeps the key's original position.
     */
    private final Map values = new LinkedHashMap();

    /**
     * JsonParser's entry point; for a key that appears twice in the text, the later value wins.
     */
    void put(final String key, final Object value) {
        values.put(key, value);
    }

    public boolean has(final String key) {
        return values.containsKey(key);
    }

    public Set keys() {
        return values.keySet();
    }

    public int getInt(final String key) throws JSONException {
        final Object value = require(key);
        // The value must be a Long that fits in an int. For example, 3000000000 fails the round
        // trip through intValue and throws, and a Double such as 1.0 is rejected too.
        if (value instanceof Long && (Long) value == ((Long) value).intValue()) {
            return ((Long) value).intValue();
        }
        throw new JSONException("'" + key + "' is not an integer: " + value);
    }

    public long getLong(final String key, final long defaultValue) throws JSONException {
        if (!has(key)) {
            return defaultValue;
        }
        // A key present with a JSON null is not a Long, so it throws rather than giving the
        // default.
        final Object value = values.get(key);
        if (value instanceof Long) {
            return (Long) value;
        }
        throw new JSONException("'" + key + "' is not an integer: " + value);
    }

    /**
     * The text under key, or defaultValue when the key is absent or null.
     */
    public String getString(final String key, final String defaultValue) throws JSONException {
        // An absent key and a JSON null both give the default, unlike getLong and getBoolean.
        final Object value = values.get(key);
        if (value == null) {
            return defaultValue;
        }
        if (value instanceof String) {
            return (String) value;
        }
        throw new JSONException("'" + key + "' is not a text: " + value);
    }

    public String requireString(final String key) throws JSONException {
        // A key holding null counts as missing here as well.
        final String value = getString(key, null);
        if (value == null) {
            throw new JSONException("Missing '" + key + "'");
        }
        return value;
    }

    public boolean getBoolean(final String key, final boolean defaultValue) throws JSONException {
        if (!has(key)) {
            return defaultValue;
        }
        final Object value = values.get(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        throw new JSONException("'" + key + "' is not true or false: " + value);
    }

    /**
     * True when the key holds true; an absent key is false.
     */
    public boolean hasFlag(final String key) throws JSONException {
        return getBoolean(key, false);
    }

    public JsonObject getObject(final String key) throws JSONException {
        // A key present with null throws "not an object: null".
        final Object value = require(key);
        if (value instanceof JsonObject) {
            return (JsonObject) value;
        }
        throw new JSONException("'" + key + "' is not an object: " + value);
    }

    private Object require(final String key) throws JSONException {
        if (!has(key)) {
            throw new JSONException("Missing '" + key + "'");
        }
        return values.get(key);
    }

    public void putInt(final String key, final int value) {
        // Stored as Long, the type the parser produces, so getInt and getLong read it back.
        values.put(key, Long.valueOf(value));
    }

    public void putLong(final String key, final long value) {
        values.put(key, value);
    }

    public void putString(final String key, final String value) {
        values.put(key, value);
    }

    public void putBoolean(final String key, final boolean value) {
        values.put(key, value);
    }

    public void putObject(final String key, final JsonObject value) {
        values.put(key, value);
    }

    /**
     * Puts a list of texts, written as a JSON array.
     */
    public void putList(final String key, final List texts) {
        // The list itself is stored, so later changes to it show up in toString.
        values.put(key, texts);
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        write(builder, this);
        return builder.toString();
    }

    /**
     * Recursive; keys go through the String branch, so they are quoted and escaped like values.
     */
    private static void write(final StringBuilder builder, final Object value) {
        if (value instanceof JsonObject) {
            builder.append('{');
            String separator = "";
            for (final Object item : ((JsonObject) value).values.entrySet()) {
                final Map.Entry entry = (Map.Entry) item;
                builder.append(separator);
                write(builder, entry.getKey());
                builder.append(':');
                write(builder, entry.getValue());
                separator = ",";
            }
            builder.append('}');
        } else if (value instanceof List) {
            builder.append('[');
            String separator = "";
            for (final Object item : (List) value) {
                builder.append(separator);
                write(builder, item);
                separator = ",";
            }
            builder.append(']');
        } else if (value instanceof String) {
            builder.append('"');
            for (final char c : ((String) value).toCharArray()) {
                if (c == '"' || c == '\\') {
                    builder.append('\\').append(c);
                } else if (c < 0x20) {
                    builder.append(String.format("\\u%04x", (int) c));
                } else {
                    builder.append(c);
                }
            }
            builder.append('"');
        } else {
            // Numbers and booleans are written by String.valueOf, and null is written as null.
            builder.append(value);
        }
    }
}
