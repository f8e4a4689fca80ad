package unnamed;

/**
 * Tells whether an event goes with a name.
 */
public interface NameFilter {

    boolean matches(ClipEvent event, String name);
}
