/*
 * Mode of an interaction group; QUERY_INTERACTIONS leaves query entries out.
 */
package unnamed;

public enum InteractionMode {
   QUERY_INTERACTIONS,
   INTERACTION_IS_ACTIVE,
   DRAG_AND_DROP;
}
