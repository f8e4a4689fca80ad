/*
 * Recursive-descent JSON reader that keeps one cursor, pos, over the text. readValue looks at the
 * next character and dispatches to readObject, readArray, readString, a literal or readNumber, and
 * objects and arrays call readValue again for their items. parse requires the whole text to be one
 * object with only whitespace after it. Every error is reported as a JSONException carrying the
 * cursor position.
 */
package com.drarovan.base.json.parser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.drarovan.base.json.scanner.JSONException;

import unnamed.VirtualFile;

/**
 * Reads a JSON text whose value is an object. Integers become Long, other numbers Double.
 */
public final class JsonParser {

    /**
     * Group 1 is the fraction and group 2 the exponent. For example, -12 matches with neither,
     * while 1.5 and 1e3 each have one. A leading zero matches alone, so 012 stops after the 0 and
     * the 12 then fails the next expect.
     */
    private static final Pattern NUMBER = Pattern.compile("-?(?:0|[1-9]\\d*)(\\.\\d+)?([eE][+-]?\\d+)?");

    private final String text;

    /**
     * Index of the next unread character. Each reading method advances it past what it consumed.
     */
    private int pos;

    private JsonParser(final String text) {
        this.text = text;
    }

    public static JsonObject parse(final String text) throws JSONException {
        final JsonParser parser = new JsonParser(text);
        final Object value = parser.readValue();
        parser.skipSpace();
        // Rejects trailing text; for example, {} x fails here.
        if (parser.pos < text.length()) {
            throw parser.error("Unexpected text after the value");
        }
        // Any other top-level value is rejected; for example, [1] parses but throws here.
        if (!(value instanceof JsonObject)) {
            throw new JSONException("The JSON value is not an object");
        }
        return (JsonObject) value;
    }

    /**
     * Reads the file as UTF-8 JSON text.
     */
    public static JsonObject parseFile(final VirtualFile file) throws IOException, JSONException {
        return parse(Files.readString(file.toPath(), StandardCharsets.UTF_8));
    }

    private JSONException error(final String message) {
        return new JSONException(message + " at position " + pos);
    }

    private void skipSpace() {
        while (pos < text.length() && Character.isWhitespace(text.charAt(pos))) {
            pos++;
        }
    }

    private void expect(final char c) throws JSONException {
        skipSpace();
        // Whitespace is skipped first, so callers need not skip it themselves.
        if (pos >= text.length() || text.charAt(pos) != c) {
            throw error("Expected '" + c + "'");
        }
        pos++;
    }

    /**
     * True, and the character skipped, when the next one is c.
     */
    private boolean next(final char c) {
        skipSpace();
        if (pos < text.length() && text.charAt(pos) == c) {
            pos++;
            return true;
        }
        return false;
    }

    private Object readValue() throws JSONException {
        skipSpace();
        if (pos >= text.length()) {
            throw error("Unexpected end of text");
        }
        final char c = text.charAt(pos);
        if (c == '{') {
            return readObject();
        } else if (c == '[') {
            return readArray();
        } else if (c == '"') {
            return readString();
        }
        // Matches by prefix: for example, trueish reads true and then fails on the leftover text.
        // String.valueOf of the null element gives the word null.
        for (final Object literal : new Object[] { Boolean.TRUE, Boolean.FALSE, null }) {
            final String word = String.valueOf(literal);
            if (text.startsWith(word, pos)) {
                pos += word.length();
                return literal;
            }
        }
        return readNumber();
    }

    private JsonObject readObject() throws JSONException {
        expect('{');
        final JsonObject object = new JsonObject();
        if (next('}')) {
            return object;
        }
        // The loop runs at least once, so a trailing comma such as {"a":1,} fails when readString
        // expects a quote.
        do {
            skipSpace();
            final String key = readString();
            expect(':');
            object.put(key, readValue());
        } while (next(','));
        expect('}');
        return object;
    }

    private List readArray() throws JSONException {
        expect('[');
        final List list = new ArrayList();
        if (next(']')) {
            return list;
        }
        do {
            list.add(readValue());
        } while (next(','));
        expect(']');
        return list;
    }

    private String readString() throws JSONException {
        expect('"');
        final StringBuilder builder = new StringBuilder();
        while (pos < text.length()) {
            final char c = text.charAt(pos++);
            if (c == '"') {
                return builder.toString();
            } else if (c < 0x20) {
                throw error("Control character in text");
            } else if (c != '\\') {
                builder.append(c);
            } else if (pos < text.length()) {
                final char escape = text.charAt(pos++);
                // Each escape letter's index picks the character at the same index in the second
                // string; for example, n is at index 5 and maps to a newline.
                final int index = "\"\\/bfnrt".indexOf(escape);
                if (index >= 0) {
                    builder.append("\"\\/\b\f\n\r\t".charAt(index));
                } else if (escape == 'u' && pos + 4 <= text.length()) {
                    try {
                        builder.append((char) Integer.parseInt(text.substring(pos, pos + 4), 16));
                    } catch (final NumberFormatException e) {
                        throw error("Invalid \\u escape");
                    }
                    pos += 4;
                } else {
                    throw error("Invalid escape '\\" + escape + "'");
                }
            }
        }
        throw error("Unterminated text");
    }

    private Object readNumber() throws JSONException {
        final Matcher matcher = NUMBER.matcher(text).region(pos, text.length());
        if (!matcher.lookingAt()) {
            throw error("Unexpected character '" + text.charAt(pos) + "'");
        }
        pos = matcher.end();
        try {
            // With neither a fraction nor an exponent the number is an integer: 42 becomes Long
            // 42. An integer beyond the long range, such as 99999999999999999999, throws
            // NumberFormatException, which is reported as "Number out of range".
            if (matcher.group(1) == null && matcher.group(2) == null) {
                return Long.parseLong(matcher.group());
            }
            return Double.parseDouble(matcher.group());
        } catch (final NumberFormatException e) {
            throw error("Number out of range");
        }
    }
}
