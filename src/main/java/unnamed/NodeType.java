package unnamed;

/** Temporary until the core framework lands. */
public interface NodeType {
}
