/*
 * Notified when an action target is selected or deselected.
 */
package unnamed;

public interface InteractionListener extends Listener {
   void onSelect(ActionTarget target);

   void onDeselect(ActionTarget target);
}
