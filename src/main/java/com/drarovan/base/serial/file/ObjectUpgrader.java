package com.drarovan.base.serial.file;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.drarovan.base.serial.ClassKey;
import com.drarovan.base.serial.PropertyKey;

/**
 * Converts the stored objects of some classes in documents older than its step. A reader reads a
 * document's body into elements, runs on them every upgrader whose step is above the document's
 * version, in step order, and only then makes objects of them.
 */
public abstract class ObjectUpgrader {

    /**
     * A stored property: its key and its value, a String, Boolean, UUID, String[], ObjectElement or
     * List of ObjectElements.
     */
    public static class PropertyElement {

        private final PropertyKey key;

        private final Object value;

        public PropertyElement(final PropertyKey key, final Object value) {
            this.key = key;
            this.value = value;
        }

        public PropertyKey getKey() {
            return key;
        }

        public Object getValue() {
            return value;
        }
    }

    /**
     * A stored text property.
     */
    public static class StringElement extends PropertyElement {

        public StringElement(final PropertyKey key, final String value) {
            super(key, value);
        }
    }

    /**
     * A stored object: its class and its properties in stored order.
     */
    public static class ObjectElement {

        private final ClassKey classKey;

        private final List properties = new ArrayList();

        public ObjectElement(final ClassKey classKey) {
            this.classKey = classKey;
        }

        public ClassKey getClassKey() {
            return classKey;
        }

        public List getProperties() {
            return properties;
        }

        public void addProperty(final PropertyElement property) {
            properties.add(property);
        }

        PropertyElement findProperty(final PropertyKey key) {
            for (final Object property : properties) {
                if (((PropertyElement) property).getKey().equals(key)) {
                    return (PropertyElement) property;
                }
            }
            return null;
        }

        /**
         * A copy of this element and of the objects below it.
         */
        ObjectElement copy() {
            final ObjectElement copy = new ObjectElement(classKey);
            for (final Object item : properties) {
                final PropertyElement property = (PropertyElement) item;
                Object value = property.getValue();
                if (value instanceof ObjectElement) {
                    value = ((ObjectElement) value).copy();
                } else if (value instanceof List) {
                    final List objects = new ArrayList();
                    for (final Object object : (List) value) {
                        objects.add(((ObjectElement) object).copy());
                    }
                    value = objects;
                }
                copy.addProperty(new PropertyElement(property.getKey(), value));
            }
            return copy;
        }
    }

    private final long step;

    private final List classes;

    protected ObjectUpgrader(final long step, final ClassKey[] classes) {
        this.step = step;
        this.classes = Arrays.asList(classes);
    }

    /**
     * The document version this upgrader converts to; documents older than it are converted.
     */
    public long getStep() {
        return step;
    }

    /**
     * Converts target, a copy of source, in place.
     */
    protected abstract void upgrade(ObjectElement source, ObjectElement target) throws DocumentConversionException;

    /**
     * The stored objects of the list property key of element.
     */
    protected List childrenOf(final ObjectElement element, final PropertyKey key) throws MissingPropertyElementException, IncorrectPropertyElementTypeException {
        final PropertyElement property = element.findProperty(key);
        if (property == null) {
            throw new MissingPropertyElementException(key);
        }
        if (!(property.getValue() instanceof List)) {
            throw new IncorrectPropertyElementTypeException(key);
        }
        return (List) property.getValue();
    }

    /**
     * Converts element, when it is of one of this upgrader's classes, and the objects below it;
     * returns the element to keep in its place.
     */
    public ObjectElement apply(final ObjectElement element) throws DocumentConversionException {
        ObjectElement result = element;
        if (classes.contains(element.getClassKey())) {
            result = element.copy();
            upgrade(element, result);
        }
        final List properties = result.getProperties();
        for (int i = 0; i < properties.size(); i++) {
            final PropertyElement property = (PropertyElement) properties.get(i);
            if (property.getValue() instanceof ObjectElement) {
                properties.set(i, new PropertyElement(property.getKey(), apply((ObjectElement) property.getValue())));
            } else if (property.getValue() instanceof List) {
                final List objects = (List) property.getValue();
                for (int j = 0; j < objects.size(); j++) {
                    objects.set(j, apply((ObjectElement) objects.get(j)));
                }
            }
        }
        return result;
    }
}
