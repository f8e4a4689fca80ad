package com.drarovan.ramona.path;

import com.drarovan.ramona.core.ArrayToken;
import com.drarovan.ramona.core.CoreDataObject;
import com.drarovan.ramona.core.CoreNode;
import com.drarovan.ramona.core.CoreValue;

import java.io.IOException;
import java.io.Writer;

import unnamed.Assertions;
import unnamed.MemberTypePredicate;

/**
 * Context path implementation for a type-based member predicate.
 * <p>
 * The predicate selects the matching members of the parent node, which must be an instance of
 * the type the predicate applies to.
 */
public class TypedMemberPath extends ModelPath
{
    private final ModelPath parent;

    private final MemberTypePredicate selector;

    /**
     * Constructor.
     *
     * @param parent
     *            The parent object to which the selector should be lexically applied.
     * @param selector
     *            The predicate used to select child objects.
     */
    public TypedMemberPath(ModelPath parent, MemberTypePredicate selector)
    {
        assert Assertions.check(parent != null);
        assert Assertions.check(selector != null);
        this.parent = parent;
        this.selector = selector;
    }

    /**
     * Select members using a predicate.
     * <p>
     * The parent path is evaluated, and then all nodes that match the predicate are returned in an
     * array.
     *
     * @param dataObject
     *            The context against which the lookup should be performed.
     *
     * @return The resolved members.
     *
     * @throws MemberAccessOnNonObjectException
     *             The parent did not evaluate to a node, so member selection could not be
     *             performed.
     * @throws PathLookupOnNullObjectException
     *             The parent path resolved to null.
     * @throws PathLookupOnIncorrectTypeException
     *             The parent node is not of the type the predicate applies to.
     */
    public ArrayToken select(CoreDataObject dataObject)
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
            throw new PathLookupOnNullObjectException(this);
        }
        assert Assertions.check(parentNode != null);
        // Only CoreNode values can be checked against the predicate's declaring class.
        if (!(parentNode instanceof CoreNode))
        {
            throw new MemberAccessOnNonObjectException(this);
        }
        final CoreNode parentCoreDataObject = (CoreNode) parentNode;
        // The parent's type is checked before the predicate runs, so the selector is only ever
        // applied to instances of its declaring class.
        if (!parentCoreDataObject.isInstanceOf(this.selector.getDeclaringClass ()))
        {
            throw new PathLookupOnIncorrectTypeException(this, parentCoreDataObject.getNodeType(), selector.getDeclaringClass().getType ());
        }

        assert Assertions.check(parentCoreDataObject.isInstanceOf(this.selector.getDeclaringClass ()));
        // All members the predicate matches are collected into one ArrayToken, and that token is
        // returned as the resolved value.
        return this.selector.select (parentCoreDataObject);
    }

    @Override
    public void writeTo(Writer writer, boolean writeAsOrdinals) throws IOException
    {
        // The parent's text is followed by '$' and the predicate name, which is the same shape
        // MemberByNamePath writes.
        this.parent.writeTo(writer, writeAsOrdinals);
        writer.write('$');
        writer.write(this.selector.getName ());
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
        // The resolved value is always an ArrayToken, even when a single member matches.
        return select(dataObject);
    }
}
