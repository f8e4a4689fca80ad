package unnamed;

import java.util.List;

import com.drarovan.ramona.core.CoreDataObject;

/**
 * Writes a selection: what it holds and which object is its primary one. SelectionModel is the
 * selection.
 */
public interface SelectionWriter {

    void clear();

    void add(CoreDataObject object);

    void addAll(List objects);

    void setPrimary(CoreDataObject object);
}
