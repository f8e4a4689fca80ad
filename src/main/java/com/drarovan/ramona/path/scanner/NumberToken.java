/*
 * Digit run from a model path, kept both as read and as its parsed int value.
 */
package com.drarovan.ramona.path.scanner;

import com.drarovan.ramona.expression.scanner.ScannerNode;

/**
 * A non-negative decimal number.
 */
public class NumberToken extends PathToken
{
    private final String text;

    /**
     * Text "007" keeps its leading zeros while the value is 7.
     */
    private final int value;

    public NumberToken (ScannerNode node, String text, int value)
    {
        super (node);
        this.text = text;
        this.value = value;
    }

    @Override
    public String getText ()
    {
        return this.text;
    }

    public int getValue ()
    {
        return this.value;
    }
}
