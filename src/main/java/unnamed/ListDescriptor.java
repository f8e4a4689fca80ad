/*
 * Passes every argument unchanged to ListProperty, which turns the reference strength into a
 * sharing mode: strong lists own their elements, and others share them.
 */
package unnamed;

/**
 * The list property under another name; see ListProperty.
 */
public class ListDescriptor extends ListProperty {

    public ListDescriptor(final String name, final int id, final ContextSource owner, final Object elementType,
            final ReferenceStrength strength, final String elementName, final int minCount, final Object defaultValue,
            final int flags) {
        super(name, id, owner, elementType, strength, elementName, minCount, defaultValue, flags);
    }
}
