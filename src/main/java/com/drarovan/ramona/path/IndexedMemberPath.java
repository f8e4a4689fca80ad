package com.drarovan.ramona.path;

import com.drarovan.ramona.core.ArrayToken;
import com.drarovan.ramona.core.CoreDataObject;
import com.drarovan.ramona.core.CoreNode;
import com.drarovan.ramona.core.CoreValue;
import com.drarovan.ramona.core.MemberToken;
import com.drarovan.ramona.core.ObjectToken;

import java.io.IOException;
import java.io.Writer;

import unnamed.Assertions;

/**
 * Context path implementation for an indexed member lookup (i.e. [name]#[idx], the index (preceded by #)
 * is a zero-based index into a member collection).
 */
public class IndexedMemberPath extends ModelPath
{
    private final ModelPath parent;

    private final String memberName;

    private final int index;

    /**
     * Constructor.
     *
     * @param parent
     *            The parent object to which the index selector should be lexically applied.
     * @param memberName
     *            The name of the member to be selected.
     * @param index
     *            an absolute index into the collection of objects specified by @memberName.
     */
    public IndexedMemberPath(ModelPath parent, String memberName, int index)
    {
        // Preconditions: a non-null parent, a non-empty member name and a non-negative index. They
        // are checked only when assertions are enabled.
        assert Assertions.check(parent != null);
        assert Assertions.check(memberName != null && !memberName.isEmpty ());
        assert Assertions.check(index >= 0);
        this.parent = parent;
        this.memberName = memberName;
        this.index = index;
    }

    /**
     * Look up a member by name.
     * <p>
     * The parent path is evaluated, and then the member by name is looked up.  If the member is a
     * single object, that object is returned; if it is an array and <code>index</code> is within its
     * range, the element at that index is returned.
     *
     * @param dataObject
     *            The context against which the lookup should be performed.
     *
     * @return The resolved member.
     *
     * @throws MemberAccessOnNonObjectException
     *             The parent did not evaluate to a node, so member selection could not be
     *             performed.
     * @throws PathLookupOnNullObjectException
     *             The parent path resolved to null.
     * @throws MemberWithNameNotFoundException
     *             The requested member was not found.
     * @throws ExpectedOneToOneRelationshipException
     *             The member holds a single value that is not a node.
     * @throws ArrayAccessNotSupportedException
     *             The retrieved member was neither a single object nor an ArrayToken.
     * @throws PathIndexOutOfRangeException
     *             The index was out of range for the array.
     */
    public CoreNode lookupElement(CoreDataObject dataObject)
            throws ArrayAccessNotSupportedException,
                ExpectedOneToOneRelationshipException,
                MemberAccessOnNonObjectException,
                MemberWithIdNotFoundException,
                MemberWithNameNotFoundException,
                PathIndexOutOfRangeException,
                PathLookupOnIncorrectTypeException,
                PathLookupOnNullObjectException
    {
        assert Assertions.check(dataObject != null);
        // The parent is resolved first, and any lookup exception from further up the path
        // propagates unchanged.
        final CoreValue parentNode = this.parent.resolve(dataObject);
        if (parentNode == null)
        {
            throw new PathLookupOnNullObjectException(this);
        }
        // Only CoreNode values have members; any other resolved value stops the lookup here.
        if (!(parentNode instanceof CoreNode))
        {
            throw new MemberAccessOnNonObjectException(this);
        }
        final CoreNode parentCoreDataObject = (CoreNode) parentNode;
        final MemberToken childToken = parentCoreDataObject.getMemberByName(this.memberName);
        if (childToken == null)
        {
            throw new MemberWithNameNotFoundException(parentCoreDataObject.getNodeType(),
                    this.memberName);
        }

        // A one-to-one member ignores the index completely, so "item#3" on a single object yields
        // that object rather than an error.
        if (childToken instanceof ObjectToken)
        {
            // A value of any other type than a node fails with ExpectedOneToOneRelationshipException.
            return (CoreNode)this.childOf(childToken);
        }

        // A member that is neither an object nor an array cannot be indexed.
        if (!(childToken instanceof ArrayToken))
        {
            throw new ArrayAccessNotSupportedException(childToken);
        }
        final ArrayToken array = (ArrayToken)childToken;
        // The lower bound is checked again here because the constructor's assertion may be
        // disabled. For size 3, indexes 0 to 2 are accepted and 3 throws.
        if (index >= 0 && index < array.size ())
        {
            // The element is cast to CoreNode, so an element of any other type fails with
            // ClassCastException.
            final Object jsonNode = array.get (index);
            return (CoreNode)jsonNode;
        }

        throw new PathIndexOutOfRangeException(index);
    }

    @Override
    public void writeTo(Writer writer, boolean writeAsOrdinals) throws IOException
    {
        // Under the root, the parent and the separator are left out, giving "items#2"; any other
        // parent gives "parent/items#2".
        if (this.parent != RootPath.getInstance ())
        {
            this.parent.writeTo(writer, writeAsOrdinals);
            writer.append ('/');
        }
        writer.write(this.memberName);
        writer.write('#');
        writer.write(String.valueOf(index));
    }

    /**
     * Resolve the context path against a specific context.
     *
     * @param dataObject
     *            The context against which the lookup should be performed.
     * @return The resolved member.
     */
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
        // Unlike the member-by-name and member-by-id paths, this returns the node itself rather
        // than a token.
        return lookupElement(dataObject);
    }
}
