package unnamed;

/**
 * The type of the devices that hold property keys for their properties; see ParameterIds.
 */
public abstract class ContextHolder extends ContextSource {

    protected ContextHolder(final String name, final int id) {
        super(name, id);
    }
}
