package com.drarovan.ramona.path;

import unnamed.NodeType;

/**
 * Exception thrown when attempting to use a lookup which identifies a member with an id when no
 * such member exists.
 */
public class MemberWithIdNotFoundException extends PathLookupException
{
    private final NodeType node;

    private final int memberId;

    /**
     * Constructor.
     *
     * @param node
     *            The node upon which the lookup was attempted.
     * @param memberId
     *            The id which could not be found.
     */
    public MemberWithIdNotFoundException(NodeType node, int memberId)
    {
        this.node = node;
        this.memberId = memberId;
    }

    @Override
    protected Object [] getMessageArguments()
    {
        // The id comes before the node type's string form; message arguments are positional, so
        // keep this order.
        return new Object []
        {
            this.memberId,
            this.node.toString()
        };
    }
}
