package unnamed;

/**
 * The text property under another name; see StringProperty.
 */
public class StringParam extends StringProperty {

    public StringParam(final String name, final int id, final ContextSource owner, final String defaultValue,
            final Object pattern, final int minLength, final int maxLength, final int flags) {
        super(name, id, owner, defaultValue, pattern, minLength, maxLength, flags);
    }
}
