package unnamed;

/**
 * An int property under the name the style types use; see IntDescriptor.
 */
public class IntProperty extends IntDescriptor {

    public IntProperty(final String name, final int id, final ContextSource owner, final Integer defaultValue, final int flags,
            final int min, final int max) {
        super(name, id, owner, defaultValue, flags, min, max);
    }
}
