/*
 * Adds no members to SelectionBase; it serves only as a distinct type.
 */
package unnamed;

public interface SampleSelectionListener extends SelectionBase {
}
