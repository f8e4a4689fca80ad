package unnamed;

/**
 * A node that holds a name and a value.
 */
public interface NamedValueSetting {

    String getName();
}
