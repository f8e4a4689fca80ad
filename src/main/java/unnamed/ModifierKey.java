package unnamed;

/**
 * What a modifier is found by: a value and an offset.
 */
public class ModifierKey {

    public final int value;

    public final int offset;

    public ModifierKey(final int value, final int offset) {
        this.value = value;
        this.offset = offset;
    }
}
