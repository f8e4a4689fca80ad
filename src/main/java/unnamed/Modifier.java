package unnamed;

/**
 * A modifier: its key (value and offset) and its step.
 */
public class Modifier implements ModifierRef {

    private final ModifierKey key;

    private final int step;

    public Modifier(final ModifierKey key, final int step) {
        this.key = key;
        this.step = step;
    }

    public ModifierKey getKey() {
        return key;
    }

    public int getStep() {
        return step;
    }
}
