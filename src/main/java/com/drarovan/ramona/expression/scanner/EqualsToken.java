package com.drarovan.ramona.expression.scanner;

/**
 * The equals symbol.
 */
public class EqualsToken extends PunctuationToken
{
    /**
     * Constructor.
     * @param e The expression node representing this token.
     */
    public EqualsToken (ScannerNode e)
    {
        super (e);
    }

    /**
     * This text is fixed; the token carries nothing beyond its position.
     */
    @Override
    public String getText ()
    {
        return "=";
    }
}
