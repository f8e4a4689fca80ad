package unnamed;

/**
 * The modifier keys held: Shift, Control, Alt and Meta, one bit each. Two modifier values are
 * equal when they hold the same keys. KeyModifiers is the same value under another name.
 */
public class Modifiers implements InteractionTrigger {

    private static final String[] NAMES = { "Shift", "Ctrl", "Alt", "Meta" };

    public static final Modifiers NONE = new Modifiers(0);

    public static final Modifiers SHIFT = new Modifiers(1);

    public static final Modifiers CONTROL = new Modifiers(2);

    public static final Modifiers ALT = new Modifiers(4);

    public static final Modifiers META = new Modifiers(8);

    private final int mask;

    protected Modifiers(final int mask) {
        assert DebugAssert.check((mask & ~15) == 0);
        this.mask = mask;
    }

    public int getMask() {
        return mask;
    }

    public boolean hasAny() {
        return mask != 0;
    }

    public boolean isShift() {
        return (mask & SHIFT.mask) != 0;
    }

    public boolean containsAny(final Modifiers other) {
        return (mask & other.mask) != 0;
    }

    public Modifiers with(final Modifiers other) {
        return new Modifiers(mask | other.mask);
    }

    public Modifiers intersect(final Modifiers other) {
        return new Modifiers(mask & other.mask);
    }

    @Override
    public boolean equals(final Object other) {
        return other instanceof Modifiers && ((Modifiers) other).mask == mask;
    }

    @Override
    public int hashCode() {
        return mask;
    }

    /**
     * The names of the keys held joined by '+' in the order Shift, Ctrl, Alt, Meta; for example "Shift+Ctrl".
     */
    @Override
    public String toString() {
        final StringBuilder text = new StringBuilder();
        for (int i = 0; i < NAMES.length; i++) {
            if ((mask & (1 << i)) != 0) {
                text.append(text.length() > 0 ? "+" : "").append(NAMES[i]);
            }
        }
        return text.toString();
    }

    @Override
    public String formatLabel(final String label) {
        return hasAny() ? this + "+" + label : label;
    }

    @Override
    public boolean matches(final InteractionTrigger other) {
        return other instanceof Modifiers && has((Modifiers) other);
    }

    @Override
    public boolean isActive() {
        return hasAny();
    }

    // ---- the keys by name, as the editors ask for them ----

    public boolean isCtrl() {
        return (mask & CONTROL.mask) != 0;
    }

    public boolean isAlt() {
        return (mask & ALT.mask) != 0;
    }

    public boolean isAltDown() {
        return isAlt();
    }

    /**
     * Whether all keys of the other modifiers are held.
     */
    public boolean has(final Modifiers other) {
        return (mask & other.mask) == other.mask;
    }

    /**
     * Whether any key is held; isModifierPressed is another name for it.
     */
    public boolean isModifierPressed() {
        return hasAny();
    }

    /**
     * Whether the alternate gesture is asked for: Alt is held.
     */
    public boolean isAlternate() {
        return isAlt();
    }

    /**
     * Whether snapping is turned off: the keys of InputModifiers.NO_SNAP are held.
     */
    public boolean isSnapOff() {
        return has(InputModifiers.NO_SNAP);
    }
}
