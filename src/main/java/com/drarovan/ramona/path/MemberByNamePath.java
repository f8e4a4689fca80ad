package com.drarovan.ramona.path;

import com.drarovan.ramona.core.CoreDataObject;
import com.drarovan.ramona.core.CoreNode;
import com.drarovan.ramona.core.CoreValue;
import com.drarovan.ramona.core.MemberToken;
import com.drarovan.ramona.core.ObjectToken;

import java.io.IOException;
import java.io.Writer;

import unnamed.Assertions;

/**
 * The context path implementation for the name specifier ($&lt;name&gt;).
 * <p>
 * The name specifier extracts a member from the preceding node in the path, identifying the member
 * with the specified name.
 */
public class MemberByNamePath extends ModelPath
{
    private final ModelPath parent;

    private final String memberName;

    /**
     * Constructor.
     *
     * @param parent
     *            The parent object to which the name selector should be lexically applied.
     * @param memberName
     *            The name of the member to be selected.
     */
    public MemberByNamePath(ModelPath parent, String memberName)
    {
        this.parent = parent;
        this.memberName = memberName;
    }

    /**
     * Look up a member by name.
     * <p>
     * The parent path is evaluated, and then the member with the specified name is looked up.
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
     *             The retrieved member was not a single object.
     */
    public ObjectToken lookup(CoreDataObject dataObject)
            throws ArrayAccessNotSupportedException,
                ExpectedOneToOneRelationshipException,
                MemberAccessOnNonObjectException,
                MemberWithIdNotFoundException,
                MemberWithNameNotFoundException,
                PathIndexOutOfRangeException,
                PathLookupOnIncorrectTypeException,
                PathLookupOnNullObjectException
    {
        // The parent is resolved first, and any lookup exception from further up the path
        // propagates unchanged.
        final CoreValue parentNode = this.parent.resolve(dataObject);
        if (parentNode == null)
        {
            // The exception reports this path, not the parent that resolved to null.
            throw new PathLookupOnNullObjectException(this);
        }
        assert Assertions.check(parentNode != null);
        // Only CoreNode values have members; any other resolved value stops the lookup here.
        if (!(parentNode instanceof CoreNode))
        {
            throw new MemberAccessOnNonObjectException(this);
        }
        final CoreNode parentCoreDataObject = (CoreNode) parentNode;
        final MemberToken childToken = parentCoreDataObject.getMemberByName(this.memberName);
        if (childToken == null)
        {
            // The exception reports the parent's node type together with the missing name.
            throw new MemberWithNameNotFoundException(parentCoreDataObject.getNodeType(),
                    this.memberName);
        }
        // Array members are rejected; this path only yields a single value.
        return this.valueOf(childToken);
    }

    @Override
    public void writeTo(Writer writer, boolean writeAsOrdinals) throws IOException
    {
        this.parent.writeTo(writer, writeAsOrdinals);
        writer.write('$');
        // The name is written verbatim with no escaping, after the parent's text and '$'; for
        // example, name "size" adds "$size".
        writer.write(this.memberName);
    }

    /**
     * Resolve the context path against a specific context.
     *
     * @param dataObject
     *            The context against which the lookup should be performed.
     *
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
        // Returns the ObjectToken itself, not the value it wraps.
        return lookup(dataObject);
    }
}
