package com.drarovan.ramona.expression.scanner;

/**
 * The left parenthesis symbol.
 */
public class LeftParenToken extends PunctuationToken
{
    /**
     * Constructor.
     * @param e The expression node representing this token.
     */
    public LeftParenToken (ScannerNode e)
    {
        super (e);
    }

    /**
     * This text is fixed; only the position node differs between instances.
     */
    @Override
    public String getText ()
    {
        return "(";
    }
}
