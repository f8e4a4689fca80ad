/*
 * Fills a newly made node from its stored properties: each property element is matched by id to a
 * member of the node's type, converted by toValue and set through that member. Nested objects and
 * lists of objects go back through the abstract readObject, so a subclass's readObject and this
 * readState recurse together down the stored tree.
 */
package com.drarovan.ramona.serial;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import com.drarovan.base.serial.CannotConvertTypeException;
import com.drarovan.base.serial.InvalidDocumentException;
import com.drarovan.base.serial.InvalidPropertyIdentifierException;
import com.drarovan.base.serial.file.ObjectUpgrader.ObjectElement;
import com.drarovan.base.serial.file.ObjectUpgrader.PropertyElement;
import com.drarovan.ramona.core.CoreNode;

import unnamed.BooleanProperty;
import unnamed.ChildProperty;
import unnamed.ContextSource;
import unnamed.MemberDefinition;
import unnamed.ObjectListProperty;
import unnamed.OptionProperty;
import unnamed.StringArrayProperty;
import unnamed.StringProperty;
import unnamed.UuidProperty;

/**
 * Reads the stored state of a node: each stored property is found by id in the node's type and
 * set through its descriptor. The objects that properties hold are made by readObject.
 */
public abstract class StateReader {

    protected abstract CoreNode readObject(ObjectElement element) throws InvalidDocumentException;

    public void readState(final CoreNode node, final ObjectElement element) throws InvalidDocumentException {
        final ContextSource type = node.getContextSource();
        for (final Object item : element.getProperties()) {
            final PropertyElement property = (PropertyElement) item;
            // Properties are matched by id; the stored name appears only in the error message.
            final MemberDefinition member = type.findMemberById(property.getKey().getId());
            if (member == null) {
                throw new InvalidPropertyIdentifierException(type.getName(), property.getKey().getName());
            }
            member.setValue(node, toValue(member, property.getValue()));
        }
    }

    private Object toValue(final MemberDefinition member, final Object value) throws InvalidDocumentException {
        // A value passes only when its stored Java type fits the member's kind; every other
        // pairing falls through to the exception at the end.
        if (member instanceof ChildProperty && value instanceof ObjectElement) {
            return readObject((ObjectElement) value);
        }
        if (member instanceof ObjectListProperty && value instanceof List) {
            final List nodes = new ArrayList();
            // Each list item is read as an object element, and the new nodes keep the stored
            // order.
            for (final Object object : (List) value) {
                nodes.add(readObject((ObjectElement) object));
            }
            return nodes;
        }
        if (member instanceof StringProperty && value instanceof String
                || member instanceof BooleanProperty && value instanceof Boolean
                || member instanceof UuidProperty && value instanceof UUID
                || member instanceof StringArrayProperty && value instanceof String[]) {
            return value;
        }
        // An option is stored as its integer code; a stored 2 becomes whatever getOptionValue(2)
        // returns, and a code that maps to null counts as unconvertible.
        if (member instanceof OptionProperty && value instanceof Integer
                && ((OptionProperty) member).getOptionValue((Integer) value) != null) {
            return ((OptionProperty) member).getOptionValue((Integer) value);
        }
        throw new CannotConvertTypeException(member.getName(), member.getClass().getSimpleName());
    }
}
