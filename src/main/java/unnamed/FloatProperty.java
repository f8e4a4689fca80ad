package unnamed;

/**
 * A number property given in floats, under the name the widget types use; see DoubleProperty.
 */
public class FloatProperty extends DoubleProperty {

    public FloatProperty(final String name, final int id, final ContextSource owner, final float defaultValue, final int flags,
            final float min, final float max) {
        super(name, id, owner, (double) defaultValue, flags, (double) min, (double) max);
    }
}
