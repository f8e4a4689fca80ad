package com.drarovan.ramona.path;

import com.drarovan.ramona.path.scanner.PathToken;

import unnamed.Assertions;

/**
 * Exception thrown when a parser encounters unexpected token that is, the parser expected one token
 * type but found another.
 */
public class UnexpectedTokenException extends ModelPathParserException
{
    private final PathToken token;

    private final Class [] expectedTypes;

    /**
     * Constructor.
     *
     * @param token
     *            The token encountered by the parser.
     * @param expectedTypes
     *            The class types that were expected by the parser.
     */
    public UnexpectedTokenException(PathToken token, Class [] expectedTypes)
    {
        assert Assertions.check(token != null);
        assert Assertions.check(expectedTypes != null);
        // At least one expected type is required; the message lists them all.
        assert Assertions.check(expectedTypes.length >= 1);
        this.token = token;
        this.expectedTypes = expectedTypes;
    }

    /**
     * Constructor.
     *
     * @param token
     *            The token encountered by the parser.
     * @param expectedType
     *            The class type that was expected by the parser.
     */
    public UnexpectedTokenException(PathToken token, Class expectedType)
    {
        // The single expected type is wrapped in a one-element array.
        this(token, new Class []
        {
            expectedType
        });
    }

    @Override
    protected Object [] getMessageArguments()
    {
        final StringBuilder expected = new StringBuilder();
        // The type names are joined with ", ", so two expected types give "A, B" and one gives
        // just "A".
        for (int i = 0; i < this.expectedTypes.length; i++)
        {
            final Class type = this.expectedTypes[i];
            if (i > 0)
            {
                expected.append(", ");
            }
            expected.append(PathToken.getTypeName(type));
        }
        // The arguments are the found token's type name, its text, its position, and the list of
        // expected types, in that order.
        return new Object []
        {
            PathToken.getTypeName (this.token.getClass ()),
            this.token.getText (),
            this.token.getNode ().toString (),
            expected.toString ()
        };
    }
}
