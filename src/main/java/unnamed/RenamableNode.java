package unnamed;

/**
 * A node with a name that the user can change.
 */
public interface RenamableNode {

    String getName();

    void setName(String newName);
}
