package unnamed;

import java.util.List;

/**
 * A type descriptor under another name; see ContextSource. Its subclasses name the list of their
 * properties defaultProperties.
 */
public abstract class DescriptorBase extends ContextSource {

    /**
     * The type's property list.
     */
    protected final List defaultProperties = getProperties();

    protected DescriptorBase(final String name, final int id) {
        super(name, id);
    }
}
