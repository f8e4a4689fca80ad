package unnamed;

/**
 * A module as an item that holds others; see ModuleDescriptor.
 */
public interface ModuleItem {
}
