/*
 * Checks model path parsing both ways: printing a parsed path gives its text back, and bad input
 * fails with a message naming the token kind, its text, its position and what was expected. A
 * leading slash is dropped on printing, and the empty path parses to the shared root instance. A
 * character that starts no token fails earlier, in the scanner, with its own exception.
 */
package com.drarovan.ramona.path;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.drarovan.ramona.path.scanner.UnrecognizedTokenException;

import org.junit.jupiter.api.Test;

class ModelPathParserTest {

    @Test
    void parsesAndWritesBack() throws Exception {
        for (final String path : new String[] { "a/b#2$name", "$size", "5#1", "a/5/c" }) {
            assertEquals(path, ModelPathParser.parse(path).toString());
        }
        assertEquals("a", ModelPathParser.parse("/a").toString());
        assertSame(RootPath.getInstance(), ModelPathParser.parse(""));
    }

    @Test
    void rejectsATokenOutOfPlaceNamingWhatWasFoundAndExpected() {
        // Each row pairs an input with its exact message; positions count from 0, as "#2" failing
        // at position 0 shows.
        final String[][] cases = {
            { "a/", "Unexpected end of input '' at position 2, expected identifier" },
            { "#2", "Unexpected '#' '#' at position 0, expected identifier" },
            { "a#b", "Unexpected identifier 'b' at position 2, expected number" },
            { "a$b/c", "Unexpected '/' '/' at position 3, expected end of input" },
        };
        for (final String[] c : cases) {
            assertEquals(c[1], assertThrows(UnexpectedTokenException.class, () -> ModelPathParser.parse(c[0])).getMessage());
        }
    }

    @Test
    void rejectsACharacterThatStartsNoToken() {
        assertEquals("Unrecognized '.' at position 1",
                assertThrows(UnrecognizedTokenException.class, () -> ModelPathParser.parse("a.b")).getMessage());
    }
}
