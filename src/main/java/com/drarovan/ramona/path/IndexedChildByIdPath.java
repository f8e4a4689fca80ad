/*
 * Resolves a segment written "id#index": the parent path is resolved to a node, the member with
 * that id is looked up, and the outcome depends on the member's kind. An object member yields its
 * node through childOf, and the index is ignored; an array member yields its element at the
 * zero-based index; any other member raises ArrayAccessNotSupportedException. writeTo emits the
 * parent, the id, '#' and the index, so id 2 and index 0 under the root give "2#0".
 */
package com.drarovan.ramona.path;

import com.drarovan.ramona.core.ArrayToken;
import com.drarovan.ramona.core.CoreDataObject;
import com.drarovan.ramona.core.CoreNode;
import com.drarovan.ramona.core.CoreValue;
import com.drarovan.ramona.core.MemberToken;
import com.drarovan.ramona.core.ObjectToken;

import java.io.IOException;
import java.io.Writer;

/**
 * A path segment giving an element of a member by id (&lt;number&gt;#&lt;index&gt;), the
 * counterpart of IndexedMemberPath: a one-to-one member yields its node whatever the index, an
 * array member its element at the zero-based index.
 */
public class IndexedChildByIdPath extends ModelPath
{
    private final ModelPath parent;

    private final int id;

    private final int index;

    public IndexedChildByIdPath(ModelPath parent, int id, int index)
    {
        this.parent = parent;
        this.id = id;
        this.index = index;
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
        if (childToken == null)
        {
            throw new MemberWithIdNotFoundException(parentNode.getNodeType(), this.id);
        }
        // Checked before the array case, so an index such as 5 on an object member is never
        // bounds-checked.
        if (childToken instanceof ObjectToken)
        {
            return this.childOf(childToken);
        }
        if (!(childToken instanceof ArrayToken))
        {
            throw new ArrayAccessNotSupportedException(childToken);
        }
        final ArrayToken array = (ArrayToken) childToken;
        // The valid range is half-open: for an array of size 3, indexes 0 to 2 pass, while -1 or 3
        // raise PathIndexOutOfRangeException.
        if (this.index < 0 || this.index >= array.size())
        {
            throw new PathIndexOutOfRangeException(this.index);
        }
        return (CoreNode) array.get(this.index);
    }

    @Override
    public void writeTo(Writer writer, boolean writeAsOrdinals) throws IOException
    {
        writeParent(this.parent, writer, writeAsOrdinals);
        writer.write(String.valueOf(this.id));
        writer.write('#');
        writer.write(String.valueOf(this.index));
    }
}
