/*
 * Base type descriptor for document objects. Every child and option accessor, whether it takes a
 * ModelDataObject or a DocumentDataObject, throws whatever unknownProperty builds for the given
 * id, so a property id resolves only where a subclass overrides the matching overload. The shared
 * DEFAULT instance reports itself abstract, while other instances of this class do not unless they
 * override isAbstract.
 */
package com.drarovan.flt.document.core.master.device;

import com.drarovan.ramona.core.CoreDataObject;
import com.drarovan.ramona.core.CoreNode;
import com.drarovan.ramona.core.CoreOptionValue;

import unnamed.ContextSource;
import unnamed.ModelDataObject;
import unnamed.ValueListener2;

/**
 * Type descriptor of document objects. Its data objects are DocumentDataObjects; the overloads
 * for them and for ModelDataObjects end, like the base's, in the default for an unknown id.
 */
public class DocumentObjectClass extends ContextSource {

    /**
     * The base type of document objects.
     */
    public static final DocumentObjectClass DEFAULT = new DocumentObjectClass("document_object", 0);

    /**
     * Protected, so descriptors other than DEFAULT come only from subclasses or this package; the
     * name and id go straight to ContextSource.
     */
    protected DocumentObjectClass(final String name, final int id) {
        super(name, id);
    }

    @Override
    public boolean isAbstract() {
        return this == DEFAULT;
    }

    /**
     * Java picks between these overloads at compile time by the argument's static type, so a
     * DocumentDataObject held in a ModelDataObject variable reaches this one; overriding only one
     * overload leaves the other throwing.
     */
    public CoreNode getChild(final ModelDataObject data, final int propertyId) {
        throw unknownProperty(propertyId);
    }

    public CoreNode getChild(final DocumentDataObject data, final int propertyId) {
        throw unknownProperty(propertyId);
    }

    public void setChild(final ModelDataObject data, final int propertyId, final CoreNode child) {
        throw unknownProperty(propertyId);
    }

    public void setChild(final DocumentDataObject data, final int propertyId, final CoreNode child) {
        throw unknownProperty(propertyId);
    }

    /**
     * The protected assign variants, unlike the public set variants, are reachable only from
     * subclasses and this package; here every variant still throws for any id.
     */
    protected void assignChild(final ModelDataObject data, final int propertyId, final CoreNode child) {
        throw unknownProperty(propertyId);
    }

    protected void assignChild(final DocumentDataObject data, final int propertyId, final CoreNode child) {
        throw unknownProperty(propertyId);
    }

    public void setChildOverride(final ModelDataObject data, final int propertyId, final CoreNode child) {
        throw unknownProperty(propertyId);
    }

    public void setChildOverride(final DocumentDataObject data, final int propertyId, final CoreNode child) {
        throw unknownProperty(propertyId);
    }

    /**
     * Listener registration follows the same rule: an id a subclass does not handle fails here
     * rather than being ignored.
     */
    protected void addChildListener(final ModelDataObject data, final int propertyId, final ValueListener2<CoreNode> listener) {
        throw unknownProperty(propertyId);
    }

    protected void addChildListener(final DocumentDataObject data, final int propertyId, final ValueListener2<CoreNode> listener) {
        throw unknownProperty(propertyId);
    }

    protected void removeChildListener(final ModelDataObject data, final int propertyId, final ValueListener2<CoreNode> listener) {
        throw unknownProperty(propertyId);
    }

    protected void removeChildListener(final DocumentDataObject data, final int propertyId, final ValueListener2<CoreNode> listener) {
        throw unknownProperty(propertyId);
    }

    /**
     * Option accessors exist only for DocumentDataObject, so a caller holding just a
     * ModelDataObject reference cannot reach them without a cast.
     */
    public CoreOptionValue getOption(final DocumentDataObject data, final int propertyId) {
        throw unknownProperty(propertyId);
    }

    public void setOption(final DocumentDataObject data, final int propertyId, final CoreOptionValue value) {
        throw unknownProperty(propertyId);
    }

    protected void assignOption(final DocumentDataObject data, final int propertyId, final CoreOptionValue value) {
        throw unknownProperty(propertyId);
    }

    public void setOptionOverride(final DocumentDataObject data, final int propertyId, final CoreOptionValue value) {
        throw unknownProperty(propertyId);
    }

    public void addOptionListener(final DocumentDataObject data, final int propertyId, final ValueListener2<CoreOptionValue> listener) {
        throw unknownProperty(propertyId);
    }

    public void removeOptionListener(final DocumentDataObject data, final int propertyId, final ValueListener2<CoreOptionValue> listener) {
        throw unknownProperty(propertyId);
    }
}
