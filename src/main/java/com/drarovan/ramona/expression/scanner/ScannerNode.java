package com.drarovan.ramona.expression.scanner;

/**
 * A position in the scanner's input: the offset of a character, counted from 0.
 */
public class ScannerNode
{
    private final int offset;

    /**
     * Constructor.
     * @param offset The offset of the character in the input.
     */
    public ScannerNode (int offset)
    {
        this.offset = offset;
    }

    /**
     * Returns the offset as a decimal number.
     */
    @Override
    public String toString ()
    {
        return String.valueOf (this.offset);
    }
}
