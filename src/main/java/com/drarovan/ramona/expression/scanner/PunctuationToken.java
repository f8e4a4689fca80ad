package com.drarovan.ramona.expression.scanner;

/**
 * The base class of punctuation symbols, whose text is fixed by their class.
 */
public abstract class PunctuationToken extends Token
{
    /**
     * Constructor.
     * @param e The expression node representing this token.
     */
    protected PunctuationToken (ScannerNode e)
    {
        super (e);
    }
}
