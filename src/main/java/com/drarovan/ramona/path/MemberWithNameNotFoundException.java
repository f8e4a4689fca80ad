package com.drarovan.ramona.path;

import unnamed.NodeType;

/**
 * Exception thrown when attempting to use a lookup to access a named member when no such member
 * exists.
 */
public class MemberWithNameNotFoundException extends PathLookupException
{
    private final NodeType node;

    private final String memberName;

    /**
     * Constructor.
     *
     * @param node
     *            The node upon which the lookup was attempted.
     * @param memberName
     *            The name which could not be found.
     */
    public MemberWithNameNotFoundException(NodeType node, String memberName)
    {
        this.node = node;
        this.memberName = memberName;
    }

    @Override
    protected Object [] getMessageArguments()
    {
        // The name comes before the node type's string form; message arguments are positional, so
        // keep this order.
        return new Object []
        {
            this.memberName,
            this.node.toString()
        };
    }
}
