/*
 * Keeps the bus configurations of a hardware routing preset in a list and keeps the core node's
 * child ownership in step with it. Each way of adding a child adopts it under the
 * bus-configurations property of MachineHardwareRouting.INSTANCE, and each way of removing one
 * releases it. getList returns the live list itself.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import com.drarovan.ramona.core.CoreNode;

/**
 * A hardware routing preset: its bus configurations, which it holds.
 */
public class RoutingObject extends CoreNode {

    List busConfigurations = new ArrayList();

    @Override
    public ContextRef getContextRef() {
        return MachineHardwareRouting.INSTANCE;
    }

    public List getList() {
        return busConfigurations;
    }

    public int getCount() {
        return busConfigurations.size();
    }

    public CoreNode getChild(final int index) {
        return (CoreNode) busConfigurations.get(index);
    }

    public int indexOf(final BusConfiguration configuration) {
        return busConfigurations.indexOf(configuration);
    }

    public void addElement(final Element element) {
        busConfigurations.add(element);
        adoptChild(MachineHardwareRouting.INSTANCE.getBusConfigurations(), (CoreNode) element);
    }

    public void removeElement(final Element element) {
        // Release happens only when the element was in the list, so removing an absent element
        // changes nothing.
        if (busConfigurations.remove(element)) {
            releaseChild((CoreNode) element);
        }
    }

    public void clear() {
        // Every child is released before the list is emptied, because clearing first would leave
        // nothing to release.
        for (final Object configuration : busConfigurations) {
            releaseChild((CoreNode) configuration);
        }
        busConfigurations.clear();
    }

    public void setChild(final RoutingNode node, final int index) {
        // set returns the node that was at the index, which is released before the new one is
        // adopted; an index outside the list throws before anything is released.
        releaseChild((CoreNode) busConfigurations.set(index, node));
        adoptChild(MachineHardwareRouting.INSTANCE.getBusConfigurations(), node);
    }

    /**
     * Inserts the node at the index, or with replace puts it in place of the one there.
     */
    public void insertChild(final RoutingNode node, final int index, final boolean replace) {
        if (replace) {
            setChild(node, index);
        } else {
            // The index may equal getCount, which appends; the nodes from the index on shift up by
            // one.
            busConfigurations.add(index, node);
            adoptChild(MachineHardwareRouting.INSTANCE.getBusConfigurations(), node);
        }
    }
}
