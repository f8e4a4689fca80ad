package com.drarovan.ramona.expression.scanner;

/**
 * The SymbolToken class abstracts symbol tokens (tokens with a node indicating their position in
 * the input, and whose textual representation does not vary).
 */
public abstract class SymbolToken extends SpanToken
{
    /**
     * Set once in the constructor, so getText returns the same string for the whole life of the
     * token.
     */
    private final String symbol;

    /**
     * Constructor.
     * @param node The position of the symbol in the input.
     * @param e The expression node representing this token.
     * @param symbol The symbol.
     */
    protected SymbolToken (ScannerNode node, ScannerNode e, String symbol)
    {
        // The position node and the expression node are both passed on to SpanToken.
        super (node, e);
        this.symbol = symbol;
    }

    @Override
    public String getText ()
    {
        return this.symbol;
    }
}
