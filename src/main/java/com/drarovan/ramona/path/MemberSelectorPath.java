package com.drarovan.ramona.path;

import com.drarovan.ramona.core.CoreDataObject;
import com.drarovan.ramona.core.CoreNode;
import com.drarovan.ramona.core.CoreValue;
import com.drarovan.ramona.core.MemberToken;
import com.drarovan.ramona.core.ObjectToken;

import java.io.IOException;
import java.io.Writer;

import unnamed.Assertions;
import unnamed.MemberSelector;

/**
 * Context path implementation for a member selector.
 * <p>
 * The member selector extracts a member from the preceding node in the path. It is written as the
 * member's id when ordinals are requested and the id is not 0, otherwise as the member's name.
 */
public class MemberSelectorPath extends ModelPath
{
    private final ModelPath parent;
    private final MemberSelector selector;

    /**
     * Constructor.
     *
     * @param parent
     *            The parent object to which the selector should be lexically applied.
     * @param selector
     *            The selector to be applied to the parent.
     */
    public MemberSelectorPath(ModelPath parent, MemberSelector selector)
    {
        assert Assertions.check(parent != null);
        assert Assertions.check(selector != null);

        this.parent = parent;
        this.selector = selector;
    }

    /**
     * Look up the selected member.
     * <p>
     * The parent path is evaluated, and then the selector is applied to it. If the member is a
     * single object, that object is returned.
     *
     * @param dataObject
     *            The context in which the lookup should be performed.
     *
     * @return The resolved member.
     *
     * @throws MemberAccessOnNonObjectException
     *             The parent did not evaluate to a node, so member selection could not be
     *             performed.
     * @throws PathLookupOnNullObjectException
     *             The parent path resolved to null.
     * @throws PathLookupOnIncorrectTypeException
     *             The parent node is not of the type the selector applies to.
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
        assert Assertions.check(dataObject != null);
        // The parent is resolved first, and any lookup exception from further up the path
        // propagates unchanged.
        final CoreValue parentNode = this.parent.resolve(dataObject);
        if (parentNode == null)
        {
            throw new PathLookupOnNullObjectException(this);
        }
        assert Assertions.check(parentNode != null);
        if (!(parentNode instanceof CoreNode))
        {
            throw new MemberAccessOnNonObjectException(this);
        }
        final CoreNode parentCoreDataObject = (CoreNode) parentNode;
        // The parent must be an instance of the selector's declaring class before getMember is
        // called on it.
        if (!parentCoreDataObject.isInstanceOf(this.selector.getDeclaringClass()))
        {
            throw new PathLookupOnIncorrectTypeException (this, parentCoreDataObject.getNodeType(), selector.getDeclaringClass ().getType ());
        }
        assert Assertions.check(parentCoreDataObject.isInstanceOf(this.selector.getDeclaringClass()));
        final MemberToken selected_member = this.selector.getMember (parentCoreDataObject);
        // A one-to-one member is unwrapped to its value. Any other member, such as an array, is
        // returned as the token itself.
        if (selected_member instanceof ObjectToken)
        {
            return (CoreValue) ((ObjectToken)selected_member).getValue ();
        }

        return selected_member;
    }

    @Override
    public void writeTo(Writer writer, boolean writeAsOrdinals) throws IOException
    {
        // Under the root, the parent and the '/' are left out, so a top-level selector writes just
        // its id or name.
        if (this.parent != RootPath.getInstance ())
        {
            this.parent.writeTo(writer, writeAsOrdinals);
            writer.append('/');
        }

        // An id of 0 counts as "no id" and falls back to the name. With ordinals, id 5 writes "5",
        // while id 0 writes the name.
        if (writeAsOrdinals && this.selector.getId () != 0)
        {
            writer.write (String.valueOf(this.selector.getId ()));
        }
        else
        {
            writer.write (this.selector.getName ());
        }
    }
}
