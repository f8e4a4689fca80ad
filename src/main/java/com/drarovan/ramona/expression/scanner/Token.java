package com.drarovan.ramona.expression.scanner;

import java.util.MissingResourceException;

import unnamed.DebugAssertions;
import unnamed.ResourceStrings;

/**
 * The abstract base class for token classes.
 */
public abstract class Token
{
    // The scanner expression node context which describes the position of the token.
    private final ScannerNode node;

    /**
     * Returns the human readable name for a token type.
     * @return the name from the resources, or the simple class name if there is none.
     */
    public static String getTypeName (Class tokenType)
    {
        // If the resources have no "typeName" entry, the simple class name is used instead, so
        // error messages always get some name for the token type.
        try
        {
            return ResourceStrings.lookup (tokenType, Token.class, "typeName");
        }
        catch (MissingResourceException mre)
        {
            return tokenType.getSimpleName ();
        }
    }

    /**
     * Constructor.
     * @param e The symbol node which describes the scanner position of the token.
     */
    protected Token (ScannerNode e)
    {
        // Every token must carry a position node, because error messages print it; the check runs
        // only when assertions are enabled.
        assert DebugAssertions.check (e != null);
        this.node = e;
    }

    /**
     * Returns the symbol node which describes the scanner position of the token.
     *
     * @return the symbol node
     */
    public ScannerNode getNode ()
    {
        return this.node;
    }

    /**
     * Returns the textual representation of the token.
     *
     * @return the text
     */
    public abstract String getText ();

    /**
     * Returns the textual representation of the node.
     *
     * @return getText()
     */
    @Override
    public String toString ()
    {
        // Debug output shows the token's text, not its type or position.
        return getText ();
    }
}
