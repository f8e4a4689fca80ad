package unnamed;

import java.util.List;

import com.drarovan.ramona.core.CoreDataObject;

/**
 * A selection under the name the timeline's actions use: the selected objects (getValue), with
 * objects staged to be added or to replace them. SelectionModel is the selection.
 */
public interface Selection {

    List getValue();

    boolean contains(Object object);

    void clear();

    void add(CoreDataObject object);

    /**
     * Stages the object alone, dropping what was staged.
     */
    void stageOnly(CoreDataObject object);

    /**
     * Replaces the selection with the staged objects.
     */
    void applyReplace();
}
