package unnamed;

/**
 * Something that gives default values.
 */
public interface DefaultsProvider {

    Defaults getDefaults();
}
