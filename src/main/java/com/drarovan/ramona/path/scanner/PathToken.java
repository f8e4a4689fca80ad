package com.drarovan.ramona.path.scanner;

import com.drarovan.ramona.expression.scanner.ScannerNode;
import com.drarovan.ramona.expression.scanner.Token;

/**
 * The base class of the model path language's tokens; text, position and type names are those of
 * Token.
 */
public abstract class PathToken extends Token
{
    /**
     * Constructor.
     * @param node The position of the token in the input.
     */
    protected PathToken (ScannerNode node)
    {
        super (node);
    }
}
