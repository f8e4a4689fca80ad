package unnamed;

/**
 * How a press is made: a plain click, a double click, or the alternate click (with the alternate
 * modifier held).
 */
public enum MouseGesture {
    CLICK,
    DOUBLE_CLICK,
    ALTERNATE;

    /**
     * The gesture of a press that completes the clicks with the keys held: the alternate click
     * while the alternate modifier is held, else the double click at the second click, else a
     * click.
     */
    public static MouseGesture of(final int clicks, final Modifiers modifiers) {
        if (modifiers.isAlternate()) {
            return ALTERNATE;
        }
        return clicks == 2 ? DOUBLE_CLICK : CLICK;
    }
}
