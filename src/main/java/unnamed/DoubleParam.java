package unnamed;

/**
 * The number property under another name; see DoubleProperty.
 */
public class DoubleParam extends DoubleProperty {

    public DoubleParam(final String name, final int id, final ContextSource owner, final Double defaultValue,
            final int flags, final Double min, final Double max) {
        super(name, id, owner, defaultValue, flags, min, max);
    }
}
