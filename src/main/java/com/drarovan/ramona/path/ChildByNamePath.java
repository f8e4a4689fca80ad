/*
 * Resolves a path segment that picks a member of the parent node by name and yields the node that
 * member holds. The parent path is resolved first through resolveParentNode, the member is looked
 * up with getMemberByName, and childOf insists it is a one-to-one object member. writeTo emits the
 * parent and then the name, so "size" under the root gives "size".
 */
package com.drarovan.ramona.path;

import com.drarovan.ramona.core.CoreDataObject;
import com.drarovan.ramona.core.CoreNode;
import com.drarovan.ramona.core.CoreValue;
import com.drarovan.ramona.core.MemberToken;

import java.io.IOException;
import java.io.Writer;

/**
 * A path segment naming a child (&lt;name&gt;): resolves to the node the parent's one-to-one
 * member of that name holds.
 */
public class ChildByNamePath extends ModelPath
{
    private final ModelPath parent;

    private final String name;

    public ChildByNamePath(ModelPath parent, String name)
    {
        this.parent = parent;
        this.name = name;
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
        final MemberToken childToken = parentNode.getMemberByName(this.name);
        // An unknown name is an error naming the parent's node type, never a null result.
        if (childToken == null)
        {
            throw new MemberWithNameNotFoundException(parentNode.getNodeType(), this.name);
        }
        return this.childOf(childToken);
    }

    @Override
    public void writeTo(Writer writer, boolean writeAsOrdinals) throws IOException
    {
        // writeAsOrdinals reaches only the parent; this segment writes its name either way.
        writeParent(this.parent, writer, writeAsOrdinals);
        writer.write(this.name);
    }
}
