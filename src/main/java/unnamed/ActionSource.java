package unnamed;

/**
 * Makes a family of indexed actions; its id starts each of their ids.
 */
public interface ActionSource {

    String getId();
}
