/*
 * Declares no members of its own; everything comes from NodeInterface.
 */
package unnamed;

public interface MarkerInterface extends NodeInterface {
}
