/*
 * Token that PathScanner makes for a '/' between model path segments; its text is always "/".
 */
package com.drarovan.ramona.path.scanner;

import com.drarovan.ramona.expression.scanner.ScannerNode;

/**
 * The separator of path segments.
 */
public class SlashToken extends PathToken
{
    public SlashToken (ScannerNode node)
    {
        super (node);
    }

    @Override
    public String getText ()
    {
        return "/";
    }
}
