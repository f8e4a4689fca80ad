package com.drarovan.ramona.expression.scanner;

/**
 * A token that spans the input from a start position to the position of its expression node.
 */
public abstract class SpanToken extends Token
{
    @SuppressWarnings("unused")
    private final ScannerNode start;

    /**
     * Constructor.
     * @param start The position where the token starts in the input.
     * @param e The expression node representing this token.
     */
    protected SpanToken (ScannerNode start, ScannerNode e)
    {
        super (e);
        this.start = start;
    }
}
