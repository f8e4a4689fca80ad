package unnamed;

/**
 * What starts a mouse interaction besides its button and clicks, such as the modifiers held; a
 * help entry shows it in its label.
 */
public interface InteractionTrigger {

    /**
     * The label with this trigger added, for example "Shift+Click" for "Click".
     */
    String formatLabel(String label);

    /**
     * Whether this trigger covers the other: it holds all that the other holds.
     */
    boolean matches(InteractionTrigger other);

    /**
     * Whether the trigger holds anything at all.
     */
    boolean isActive();
}
