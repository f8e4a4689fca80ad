package com.drarovan.ramona.path;

import com.drarovan.ramona.core.ArrayToken;
import com.drarovan.ramona.core.CoreDataObject;
import com.drarovan.ramona.core.CoreNode;
import com.drarovan.ramona.core.CoreValue;
import com.drarovan.ramona.core.MemberToken;
import com.drarovan.ramona.core.ObjectToken;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;

/**
 * A parsed model path: resolves against a data object and writes itself back as text.
 */
public abstract class ModelPath
{
    /**
     * Resolve the path against a specific context.
     *
     * @param dataObject
     *            The context against which the lookup should be performed.
     * @return The resolved value.
     */
    public abstract CoreValue resolve(CoreDataObject dataObject)
            throws ArrayAccessNotSupportedException,
                ExpectedOneToOneRelationshipException,
                MemberAccessOnNonObjectException,
                MemberWithIdNotFoundException,
                MemberWithNameNotFoundException,
                PathIndexOutOfRangeException,
                PathLookupOnIncorrectTypeException,
                PathLookupOnNullObjectException;

    /**
     * Write the path in the model path language.
     *
     * @param writer
     *            The output.
     * @param writeAsOrdinals
     *            Whether members known by both are written by id rather than by name.
     */
    public abstract void writeTo(Writer writer, boolean writeAsOrdinals) throws IOException;

    /**
     * Returns the path as text, members written by name.
     */
    @Override
    public String toString()
    {
        final StringWriter writer = new StringWriter();
        try
        {
            this.writeTo(writer, false);
        }
        catch (final IOException e)
        {
            throw new IllegalStateException(e);
        }
        return writer.toString();
    }

    /**
     * Resolves the parent of this path to the node whose member this path selects.
     */
    protected CoreNode resolveParentNode(ModelPath parent, CoreDataObject dataObject)
            throws ArrayAccessNotSupportedException,
                ExpectedOneToOneRelationshipException,
                MemberAccessOnNonObjectException,
                MemberWithIdNotFoundException,
                MemberWithNameNotFoundException,
                PathIndexOutOfRangeException,
                PathLookupOnIncorrectTypeException,
                PathLookupOnNullObjectException
    {
        final CoreValue parentNode = parent.resolve(dataObject);
        if (parentNode == null)
        {
            throw new PathLookupOnNullObjectException(this);
        }
        if (!(parentNode instanceof CoreNode))
        {
            throw new MemberAccessOnNonObjectException(this);
        }
        return (CoreNode) parentNode;
    }

    /**
     * Returns the child node a one-to-one member holds; a member holding a text or another plain
     * value holds no child.
     */
    protected CoreValue childOf(MemberToken token) throws ExpectedOneToOneRelationshipException
    {
        final Object child = token instanceof ObjectToken ? ((ObjectToken) token).getValue() : null;
        if (!(token instanceof ObjectToken) || child != null && !(child instanceof CoreNode))
        {
            throw new ExpectedOneToOneRelationshipException(this);
        }
        return (CoreValue) child;
    }

    /**
     * Returns a member holding one value as a token of that value: a boolean or number member,
     * which its node gives as a plain MemberToken, with its value. A list holds no single value.
     */
    protected ObjectToken valueOf(MemberToken token) throws ExpectedOneToOneRelationshipException
    {
        if (token instanceof ArrayToken)
        {
            throw new ExpectedOneToOneRelationshipException(this);
        }
        if (token instanceof ObjectToken)
        {
            return (ObjectToken) token;
        }
        return new ObjectToken(token.getOwner(), token.getDefinition(), token.getDefinition().getValue(token.getOwner()));
    }

    /**
     * Writes the parent and a '/' before a segment; under the root both are left out.
     */
    protected static void writeParent(ModelPath parent, Writer writer, boolean writeAsOrdinals)
            throws IOException
    {
        if (parent != RootPath.getInstance())
        {
            parent.writeTo(writer, writeAsOrdinals);
            writer.append('/');
        }
    }
}
