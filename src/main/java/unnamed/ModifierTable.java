package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A table of modifiers, looked up by key and step.
 */
public class ModifierTable {

    private final List modifiers = new ArrayList();

    public void add(final Modifier modifier) {
        modifiers.add(modifier);
    }

    /**
     * The first modifier with the value, offset and step, or null.
     */
    public Modifier lookup(final int value, final int offset, final int step) {
        for (final Object entry : modifiers) {
            final Modifier modifier = (Modifier) entry;
            if (modifier.getKey().value == value && modifier.getKey().offset == offset && modifier.getStep() == step) {
                return modifier;
            }
        }
        return null;
    }
}
