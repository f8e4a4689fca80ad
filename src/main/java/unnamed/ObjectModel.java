package unnamed;

/**
 * The selection of the objects a lane shows, under the name the lanes use; SelectionModel is the
 * selection.
 */
public class ObjectModel extends SelectionModel {
}
