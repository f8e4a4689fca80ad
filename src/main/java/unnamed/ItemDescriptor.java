package unnamed;

/**
 * Describes an item of the program, such as a module; see ModuleDescriptor.
 */
public interface ItemDescriptor {
}
