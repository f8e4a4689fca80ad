/*
 * Adds no members to ListenerBase; it serves only as a distinct type.
 */
package unnamed;

public interface SelectionListener extends ListenerBase {
}
