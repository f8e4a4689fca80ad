/*
 * Token that PathScanner makes for a '#' in a model path; its text is always "#".
 */
package com.drarovan.ramona.path.scanner;

import com.drarovan.ramona.expression.scanner.ScannerNode;

/**
 * The array index marker.
 */
public class HashToken extends PathToken
{
    public HashToken (ScannerNode node)
    {
        super (node);
    }

    @Override
    public String getText ()
    {
        return "#";
    }
}
