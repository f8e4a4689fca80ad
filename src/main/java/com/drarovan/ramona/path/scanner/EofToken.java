package com.drarovan.ramona.path.scanner;

import com.drarovan.ramona.expression.scanner.ScannerNode;

/**
 * The end of the input; its text is empty.
 */
public class EofToken extends PathToken
{
    public EofToken (ScannerNode node)
    {
        super (node);
    }

    @Override
    public String getText ()
    {
        return "";
    }
}
