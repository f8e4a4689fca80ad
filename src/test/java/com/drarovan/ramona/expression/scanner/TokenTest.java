/*
 * Checks that a token type with no resource name falls back to its simple class name.
 */
package com.drarovan.ramona.expression.scanner;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class TokenTest {

    @Test
    void aTokenTypeWithoutAResourceNameIsNamedByItsClass() {
        assertEquals("EqualsToken", Token.getTypeName(EqualsToken.class));
    }
}
