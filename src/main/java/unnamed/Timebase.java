package unnamed;

/**
 * The selection of an editor under the name the beat-marker lane uses, which also hands it to its
 * renderers; Project is the editor's selection, SelectionModel the selection.
 */
public class Timebase extends ObjectModel {
}
