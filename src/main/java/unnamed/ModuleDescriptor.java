package unnamed;

/**
 * Describes a module.
 */
public interface ModuleDescriptor extends ItemDescriptor {
  /**
   * Return whether the module is readonly
   */
  public boolean isReadOnly();

  /**
   * Return whether the module contains unsaved data
   */
  public boolean isDirty();

  /**
   * Return the parent module
   */
  public ModuleItem getParent();

  /**
   * @return The session associated with the module
   */
  public com.drarovan.ramona.core.Session getSession();

  /**
   * Return the display name of the module
   */
  public String getDisplayName();

  /**
   * Returns a descriptive text about the module
   */
  public String getDescription();
}
