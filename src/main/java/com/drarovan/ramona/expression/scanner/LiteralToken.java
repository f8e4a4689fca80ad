package com.drarovan.ramona.expression.scanner;

/**
 * The base class of literal value tokens.
 */
public abstract class LiteralToken extends Token
{
    /**
     * Constructor.
     * @param e The expression node representing this token.
     */
    protected LiteralToken (ScannerNode e)
    {
        super (e);
    }
}
