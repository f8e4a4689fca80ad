package unnamed;

/**
 * A kind of edit: its lower-case name keys the edit's name in Messages ("action.<kind>.name").
 */
public interface EditKind {
}
