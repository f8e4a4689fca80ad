package unnamed;

/**
 * What an edit is asked to act on: a name, and the filter events must pass for it, if any.
 */
public interface EditRequest {

    NameFilter getFilter();

    String getName();
}
