package unnamed;

/**
 * An interaction under the name some subclasses extend; Interaction is the interaction.
 */
public abstract class DragHandlerBase extends Interaction {
}
