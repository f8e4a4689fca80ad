package com.drarovan.ramona.path;

import com.drarovan.ramona.core.MemberToken;

import unnamed.Assertions;

/**
 * Exception thrown when attempting to use an array access lookup to access a member which is not an
 * array.
 */
public class ArrayAccessNotSupportedException extends PathLookupException
{
    private final MemberToken token;

    /**
     * Constructor.
     *
     * @param token
     *            The token being evaluated when the exception occured.
     */
    public ArrayAccessNotSupportedException(MemberToken token)
    {
        assert Assertions.check(token != null);
        this.token = token;
    }

    @Override
    protected Object [] getMessageArguments()
    {
        // The member name comes first, then the display name of the member's declared value type;
        // message arguments are matched by position, so keep this order.
        return new Object []
        {
            this.token.getName(),
            this.token.getDefinition ().getValueType ().getDisplayName ()
        };
    }
}
