package unnamed;

/**
 * How a press is made: a plain click, a double click, or the alternate click (with the alternate
 * modifier held).
 */
public enum MouseGesture {
    CLICK,
    DOUBLE_CLICK,
    ALTERNATE;
}
