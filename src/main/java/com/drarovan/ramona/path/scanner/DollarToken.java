/*
 * Scanner token for the '$' member specifier marker in a model path, whose text is always "$".
 */
package com.drarovan.ramona.path.scanner;

import com.drarovan.ramona.expression.scanner.ScannerNode;

/**
 * The member specifier marker.
 */
public class DollarToken extends PathToken
{
    public DollarToken (ScannerNode node)
    {
        super (node);
    }

    @Override
    public String getText ()
    {
        return "$";
    }
}
