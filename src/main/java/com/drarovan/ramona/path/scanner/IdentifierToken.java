package com.drarovan.ramona.path.scanner;

import com.drarovan.ramona.expression.scanner.ScannerNode;

/**
 * A name: a letter or underscore followed by letters, digits and underscores.
 */
public class IdentifierToken extends PathToken
{
    private final String text;

    public IdentifierToken (ScannerNode node, String text)
    {
        super (node);
        this.text = text;
    }

    @Override
    public String getText ()
    {
        return this.text;
    }
}
