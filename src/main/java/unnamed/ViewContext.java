package unnamed;

/**
 * The view a user action comes from, such as the window a page is shown in.
 */
public interface ViewContext {
}
