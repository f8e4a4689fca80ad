package com.drarovan.ramona.expression.scanner;

/**
 * The null symbol.
 */
public class NullToken extends LiteralToken
{
    /**
     * Constructor.
     * @param e The expression node representing this token.
     */
    public NullToken (ScannerNode e)
    {
        super (e);
    }

    /**
     * This text is fixed and does not depend on the token's position in the input.
     */
    @Override
    public String getText ()
    {
        return "null";
    }
}
