package com.drarovan.ramona.core;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Deep copy of a node: a new node of the same class whose fields hold the same values, with the
 * children it owns copied in turn (and owned by the copy). Nodes it only refers to are shared,
 * or point at their copy when they lie inside the copied tree. The copy has no owner.
 */
public class NodeCopier {

    private final Map copies = new IdentityHashMap();

    public Object copy(final Object node) {
        final CoreNode original = (CoreNode) node;
        copies.clear();
        final CoreNode result = copyNode(original);
        // References into the copied tree that were read before their target was copied.
        for (final Object copy : copies.values()) {
            remap((CoreNode) copy);
        }
        return result;
    }

    public Object copyOf(final Object node) {
        return copy(node);
    }

    private CoreNode copyNode(final CoreNode original) {
        final CoreNode copy = newInstance(original.getClass());
        copies.put(original, copy);
        for (final Field field : fields(original.getClass())) {
            set(field, copy, copyValue(original, get(field, original), copy));
        }
        return copy;
    }

    private Object copyValue(final CoreNode owner, final Object value, final CoreNode ownerCopy) {
        if (value instanceof CoreNode) {
            final CoreNode child = (CoreNode) value;
            if (copies.containsKey(child)) {
                return copies.get(child);
            }
            if (child.getOwner() != owner) {
                return child;
            }
            final CoreNode childCopy = copyNode(child);
            childCopy.setOwner(child.getOwnerProperty(), ownerCopy);
            return childCopy;
        }
        if (value instanceof Collection) {
            // A collection of a plain class is copied into one of the same class; an unmodifiable
            // view or other wrapper becomes a list.
            final Collection target = value instanceof Cloneable ? (Collection) newInstance(value.getClass()) : new ArrayList();
            for (final Object element : (Collection) value) {
                target.add(copyValue(owner, element, ownerCopy));
            }
            return target;
        }
        if (value != null && value.getClass().isArray()) {
            final int length = Array.getLength(value);
            final Object target = Array.newInstance(value.getClass().getComponentType(), length);
            for (int i = 0; i < length; i++) {
                Array.set(target, i, copyValue(owner, Array.get(value, i), ownerCopy));
            }
            return target;
        }
        return value;
    }

    private void remap(final CoreNode copy) {
        for (final Field field : fields(copy.getClass())) {
            final Object value = get(field, copy);
            if (value instanceof CoreNode && copies.containsKey(value)) {
                set(field, copy, copies.get(value));
            }
        }
    }

    /**
     * The instance fields the classes below CoreNode declare, made accessible.
     */
    private static List<Field> fields(final Class type) {
        final List<Field> fields = new ArrayList<>();
        for (Class c = type; c != CoreNode.class; c = c.getSuperclass()) {
            for (final Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    private static Object get(final Field field, final Object node) {
        try {
            return field.get(node);
        } catch (final IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(final Field field, final Object node, final Object value) {
        try {
            field.set(node, value);
        } catch (final IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A new object of the class, made by its no-argument constructor (which may be private).
     */
    public static <T> T newInstance(final Class<T> type) {
        try {
            final Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (final NoSuchMethodException | InstantiationException | IllegalAccessException | InvocationTargetException e) {
            throw new IllegalStateException("Cannot create a " + type.getName(), e);
        }
    }
}
