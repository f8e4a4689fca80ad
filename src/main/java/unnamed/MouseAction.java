package unnamed;

/**
 * An interaction under the name some callers use; Interaction is the interaction.
 */
public interface MouseAction {
}
