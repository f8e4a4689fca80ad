/*
 * Holds the copied automation lanes as owned children in an ordered list, with a duration.
 * Inserting, replacing or clearing lanes adopts or releases the children, then fires item-added or
 * item-removed notices, with index and count, to observers registered on the lanes property.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import com.drarovan.flt.document.core.iface.clipboard.automation.AutomationLane;
import com.drarovan.ramona.core.CoreContainerItem;
import com.drarovan.ramona.core.CoreNode;
import com.drarovan.ramona.core.DocumentState;

/**
 * The automation clipboard: a duration and the lanes copied, which it holds. Its observers are
 * told when lanes come and go.
 */
public class AutomationClipboardState extends CoreNode implements DocumentState {

    double duration;

    List lanes = new ArrayList();

    private final ListChangeDispatcher observers = new ListChangeDispatcher();

    @Override
    public ContextRef getContextRef() {
        return AutomationClipboardDocument.INSTANCE;
    }

    /**
     * Builds a fresh reference to this node's lanes property on each call; it names the list in
     * every observer call.
     */
    private CoreContainerItem lanesRef() {
        return new CoreContainerItem(this, AutomationClipboardDocument.INSTANCE.getLanesProperty());
    }

    public double getDuration() {
        return duration;
    }

    public List getLanes() {
        return lanes;
    }

    public int getLaneCount() {
        return lanes.size();
    }

    public CoreNode getLane(final int index) {
        return (CoreNode) lanes.get(index);
    }

    public int indexOf(final AutomationLane lane) {
        return lanes.indexOf(lane);
    }

    public void addLane(final AutomationLaneState lane, final int index) {
        insertLane(lane, index, false);
    }

    /**
     * Inserts the lane at the index, or with replace puts it in place of the lane there.
     */
    public void insertLane(final AutomationLaneState lane, final int index, final boolean replace) {
        if (replace) {
            // lanes.set returns the lane it displaces; that lane is released and reported removed
            // at the index before the new one is adopted and reported added, and no other lane
            // shifts.
            releaseChild((CoreNode) lanes.set(index, lane));
            observers.fireItemsRemoved(lanesRef(), index, 1);
        } else {
            lanes.add(index, lane);
        }
        adoptChild(AutomationClipboardDocument.INSTANCE.getLanesProperty(), lane);
        observers.fireItemsAdded(lanesRef(), index, 1);
    }

    public void clearLanes() {
        // The count is taken before clearing, so the removed notice covers every lane from index
        // 0.
        final int count = lanes.size();
        for (final Object lane : lanes) {
            releaseChild((CoreNode) lane);
        }
        lanes.clear();
        observers.fireItemsRemoved(lanesRef(), 0, count);
    }

    public void addObserver(final PropertyObserver observer) {
        observers.addListener(lanesRef(), observer);
    }

    public void removeObserver(final PropertyObserver observer) {
        observers.removeListener(lanesRef(), observer);
    }
}
