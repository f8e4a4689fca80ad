/*
 * Singleton descriptor for RoutingObject with one owned list property, bus_configurations (id
 * 4520), whose elements are described by BusConfigurationDescriptor and held by strong references.
 * Each typed method handles 4520 by calling RoutingObject's list operations and passes any other
 * id to the superclass. The overrides that take CoreDataObject cast it to RoutingObject and
 * forward, so any other target type throws ClassCastException. New nodes come from createNode
 * through createObject. isPersistent returns false, and addDescriptors registers the list
 * descriptor and flags not_engine.
 */
package unnamed;

import com.drarovan.ramona.core.CoreDataObject;
import com.drarovan.ramona.core.CoreNode;

import java.util.List;

public class MachineHardwareRouting extends DescriptorBase {
    /**
     * The only instance, since the constructor is private; the list descriptor names it as its
     * owner.
     */
    public static final MachineHardwareRouting INSTANCE;
    
    static {
        INSTANCE = new MachineHardwareRouting();
        busConfigurations = null;
    }
    
    private static ListDescriptor busConfigurations;
    
    // Lazily creates the descriptor of the owned bus configuration list.
    public ListDescriptor getBusConfigurations() {
        if (busConfigurations == null) {
            // Id 4520 matches every switch case below; elements carry the tag bus_configuration
            // and are held by strong references.
            busConfigurations = new ListDescriptor("bus_configurations", 4520, INSTANCE, BusConfigurationDescriptor.INSTANCE,
                    ReferenceStrength.STRONG, "bus_configuration", 0, null, 392);
        }
        assert Checks.verify(busConfigurations != null);
        return busConfigurations;
    }

    private MachineHardwareRouting() {
        super("machine_specific_hardware_note_destination_preset", 1097);
    }

    /**
     * Returns a new RoutingObject on each call; createNode relies on this.
     */
    protected RoutingObject createObject() {
        return new RoutingObject();
    }

    protected void addElement(RoutingObject sdc, int propertyId, Element e) {
        assert Checks.verify(sdc != null);
        assert Checks.verify(propertyId != 0);
        // A null element is rejected by assertion, as it is in removeElement.
        assert Checks.verify(e != null);
        switch (propertyId) {
            case 4520:
                sdc.addElement(e);
                return;
            default:
                super.addElement(sdc, propertyId, e);
                return;
        }
    }

    protected void removeElement(RoutingObject sdc, int propertyId, Element e) {
        assert Checks.verify(sdc != null);
        assert Checks.verify(propertyId != 0);
        assert Checks.verify(e != null);
        switch (propertyId) {
            case 4520:
                sdc.removeElement(e);
                return;
            default:
                super.removeElement(sdc, propertyId, e);
                return;
        }
    }

    protected void clearValue(RoutingObject sdc, int propertyId) {
        assert Checks.verify(sdc != null);
        assert Checks.verify(propertyId != 0);
        switch (propertyId) {
            case 4520:
                sdc.clear();
                return;
            default:
                super.clearValue(sdc, propertyId);
                return;
        }
    }

    protected void setListValue(RoutingObject sdc, int propertyId, List l) {
        assert Checks.verify(sdc != null);
        assert Checks.verify(propertyId != 0);
        switch (propertyId) {
            case 4520:
                // Stores the given list object itself, so later changes to that list are seen
                // through the RoutingObject.
                sdc.busConfigurations = l;
                return;
            default:
                super.setListValue(sdc, propertyId, l);
                return;
        }
    }

    public List getListValue(RoutingObject sdc, int propertyId) {
        assert Checks.verify(sdc != null);
        assert Checks.verify(propertyId != 0);
        switch (propertyId) {
            case 4520:
                return sdc.getList();
            default:
                return super.getListValue(sdc, propertyId);
        }
    }

    public int getIntValue(RoutingObject sdc, int propertyId) {
        assert Checks.verify(sdc != null);
        assert Checks.verify(propertyId != 0);
        switch (propertyId) {
            case 4520:
                // For the list property, the int value is the element count, not a stored number.
                return sdc.getCount();
            default:
                return super.getIntValue(sdc, propertyId);
        }
    }

    public CoreNode getChildNode(RoutingObject sdc, int propertyId, int index) {
        assert Checks.verify(sdc != null);
        assert Checks.verify(propertyId != 0);
        // Only a negative index is asserted against; an index past the end is left to getChild.
        assert Checks.verify(index >= 0);
        switch (propertyId) {
            case 4520:
                return sdc.getChild(index);
            default:
                return super.getChildNode(sdc, propertyId, index);
        }
    }

    public int indexOfChild(RoutingObject sdc, int propertyId, CoreNode predefined) {
        assert Checks.verify(sdc != null);
        assert Checks.verify(propertyId != 0);
        assert Checks.verify(predefined != null);
        int indexOf;
        switch (propertyId) {
            case 4520:
                // The node is cast through RoutingNode to BusConfiguration, so a node of any other
                // type throws ClassCastException.
                indexOf = sdc.indexOf((BusConfiguration) (RoutingNode) predefined);
                break;
            default:
                indexOf = super.indexOfChild(sdc, propertyId, predefined);
                break;
        }
        return indexOf;
    }

    protected void setChildNode(RoutingObject sdc, int propertyId, CoreNode predefined, int index) {
        assert Checks.verify(sdc != null);
        assert Checks.verify(propertyId != 0);
        assert Checks.verify(predefined != null);
        assert Checks.verify(index >= 0);
        switch (propertyId) {
            case 4520:
                sdc.setChild((RoutingNode) predefined, index);
                return;
            default:
                super.setChildNode(sdc, propertyId, predefined, index);
                return;
        }
    }

    protected void insertChild(RoutingObject sdc, int propertyId, CoreNode predefined, int index, boolean replace) {
        assert Checks.verify(sdc != null);
        assert Checks.verify(propertyId != 0);
        assert Checks.verify(predefined != null);
        assert Checks.verify(index >= 0);
        switch (propertyId) {
            case 4520:
                // The replace flag is passed on unchanged; its effect is decided by
                // RoutingObject.insertChild.
                sdc.insertChild((RoutingNode) predefined, index, replace);
                return;
            default:
                super.insertChild(sdc, propertyId, predefined, index, replace);
                return;
        }
    }

    @Override
    public boolean isPersistent() {
        // Objects of this type are reported as not persistent.
        return false;
    }

    @Override
    public String getCategory() {
        return "routing";
    }

    @Override
    public Class getObjectClass() {
        return RoutingObject.class;
    }

    @Override
    public void initDescriptors() {
        // Registers into the inherited defaultProperties list.
        addDescriptors(defaultProperties);
    }

    @Override
    protected void addDescriptors(List descs) {
        // Inherited descriptors are added before the bus configuration list.
        super.addDescriptors(descs);
        addDescriptor(getBusConfigurations(), descs);
        addProperty("not_engine", Boolean.TRUE);
    }

    @Override
    public void reset() {
        super.reset();
    }

    /**
     * Forwards to the typed overload by casting; every override below follows the same pattern.
     */
    @Override
    protected void removeElement(CoreDataObject target, int propertyId, Element e) {
        removeElement((RoutingObject) target, propertyId, e);
    }

    @Override
    protected void addElement(CoreDataObject target, int propertyId, Element e) {
        addElement((RoutingObject) target, propertyId, e);
    }

    @Override
    protected void clearValue(CoreDataObject target, int propertyId) {
        clearValue((RoutingObject) target, propertyId);
    }

    @Override
    protected void insertChild(CoreDataObject target, int propertyId, CoreNode predefined, int index, boolean replace) {
        insertChild((RoutingObject) target, propertyId, predefined, index, replace);
    }

    @Override
    protected CoreNode createNode() {
        return createObject();
    }

    @Override
    protected void setChildNode(CoreDataObject target, int propertyId, CoreNode predefined, int i) {
        setChildNode((RoutingObject) target, propertyId, predefined, i);
    }

    @Override
    public int indexOfChild(CoreDataObject target, int propertyId, CoreNode predefined) {
        return indexOfChild((RoutingObject) target, propertyId, predefined);
    }

    @Override
    public CoreNode getChildNode(CoreDataObject target, int propertyId, int index) {
        return getChildNode((RoutingObject) target, propertyId, index);
    }

    @Override
    public int getIntValue(CoreDataObject target, int propertyId) {
        return getIntValue((RoutingObject) target, propertyId);
    }

    @Override
    public List getListValue(CoreDataObject target, int propertyId) {
        return getListValue((RoutingObject) target, propertyId);
    }

    @Override
    protected void setListValue(CoreDataObject target, int propertyId, List list) {
        setListValue((RoutingObject) target, propertyId, list);
    }
}
