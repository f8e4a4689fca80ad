/*
 * Two type kinds, normal and interface, each holding a text label.
 */
package unnamed;

public enum TypeKind
{
    NORMAL("normal"),
    INTERFACE("interface");

    private final String label;

    private TypeKind(final String label) {
        this.label = label;
    }
}
