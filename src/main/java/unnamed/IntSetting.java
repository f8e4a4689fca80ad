package unnamed;

/**
 * The int property under another name; see IntProperty.
 */
public class IntSetting extends IntProperty {

    public IntSetting(final String name, final int id, final ContextSource owner, final Integer defaultValue, final int flags,
            final int min, final int max) {
        super(name, id, owner, defaultValue, flags, min, max);
    }
}
