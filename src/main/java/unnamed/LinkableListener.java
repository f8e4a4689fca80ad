/*
 * Callback given a Linkable together with the parent it is linked to.
 */
package unnamed;

public interface LinkableListener extends BaseListener {
    void link(Linkable linkable, Linkable parent);
}
