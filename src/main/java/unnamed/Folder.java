package unnamed;

import java.util.ArrayList;
import java.util.List;

import com.drarovan.ramona.core.CoreNode;

/**
 * A folder of the document library: it holds documents and folders, each by a name.
 */
public class Folder extends CoreNode {

    private final List children = new ArrayList();

    public void add(final CoreNode child) {
        children.add(child);
        adoptChild(null, child);
    }

    public void remove(final RenamableNode child) {
        children.remove(child);
        releaseChild((CoreNode) child);
    }

    /**
     * The child with that name, or null.
     */
    public RenamableNode TuP(final String name) {
        for (final Object child : children) {
            if (child instanceof RenamableNode && ((RenamableNode) child).getName().equals(name)) {
                return (RenamableNode) child;
            }
        }
        return null;
    }
}
