package com.drarovan.ramona.path.scanner;

import com.drarovan.ramona.expression.scanner.ScannerNode;
import com.drarovan.ramona.path.ModelPathParserException;

/**
 * Exception thrown when the scanner meets input that starts no token of the model path language.
 */
public class UnrecognizedTokenException extends ModelPathParserException
{
    private final String text;

    private final ScannerNode node;

    /**
     * Constructor.
     *
     * @param text
     *            The input that was not recognized.
     * @param node
     *            Its position in the input.
     */
    public UnrecognizedTokenException(String text, ScannerNode node)
    {
        this.text = text;
        this.node = node;
    }

    @Override
    protected Object [] getMessageArguments()
    {
        return new Object []
        {
            this.text,
            this.node.toString ()
        };
    }
}
