/*
 * Resolves a path segment that picks a member of the parent node by numeric id and yields the node
 * that member holds. The parent path is resolved first through resolveParentNode, the member is
 * looked up with getMemberById, and childOf insists it is a one-to-one object member. writeTo
 * emits the parent, then the id in decimal, so id 3 under a segment written "a" gives "a/3", and
 * under the root just "3".
 */
package com.drarovan.ramona.path;

import com.drarovan.ramona.core.CoreDataObject;
import com.drarovan.ramona.core.CoreNode;
import com.drarovan.ramona.core.CoreValue;
import com.drarovan.ramona.core.MemberToken;

import java.io.IOException;
import java.io.Writer;

/**
 * A path segment giving a child by id (&lt;number&gt;): resolves to the node the parent's
 * one-to-one member with that id holds.
 */
public class ChildByIdPath extends ModelPath
{
    private final ModelPath parent;

    private final int id;

    public ChildByIdPath(ModelPath parent, int id)
    {
        this.parent = parent;
        this.id = id;
    }

    @Override
    public CoreValue resolve(CoreDataObject dataObject)
            throws ArrayAccessNotSupportedException,
                ExpectedOneToOneRelationshipException,
                MemberAccessOnNonObjectException,
                MemberWithIdNotFoundException,
                MemberWithNameNotFoundException,
                PathIndexOutOfRangeException,
                PathLookupOnIncorrectTypeException,
                PathLookupOnNullObjectException
    {
        final CoreNode parentNode = this.resolveParentNode(this.parent, dataObject);
        final MemberToken childToken = parentNode.getMemberById(this.id);
        // An unknown id is an error naming the parent's node type, never a null result.
        if (childToken == null)
        {
            throw new MemberWithIdNotFoundException(parentNode.getNodeType(), this.id);
        }
        return this.childOf(childToken);
    }

    @Override
    public void writeTo(Writer writer, boolean writeAsOrdinals) throws IOException
    {
        writeParent(this.parent, writer, writeAsOrdinals);
        writer.write(String.valueOf(this.id));
    }
}
