package unnamed;

/**
 * The boolean property under another name; see BooleanProperty.
 */
public class BooleanSetting extends BooleanProperty {

    public BooleanSetting(final String name, final int id, final ContextSource owner, final Boolean defaultValue, final int flags) {
        super(name, id, owner, defaultValue, flags);
    }
}
