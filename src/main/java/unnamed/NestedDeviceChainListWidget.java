/*
 * Defines a childless widget type whose items are NestedDeviceChainContainer nodes, reached
 * through a shared INSTANCE and a list child slot built on demand. Both node factory methods go
 * through createItem, so a subclass made with the protected constructor changes what is created by
 * overriding that single method.
 */
package unnamed;

import com.drarovan.ramona.core.CoreNode;

import java.util.List;

public class NestedDeviceChainListWidget extends WidgetDefinition {

    public static final NestedDeviceChainListWidget INSTANCE = new NestedDeviceChainListWidget();

    /**
     * Built on the first getChildSlot call and then shared by every caller, including subclass
     * instances, because the field is static.
     */
    private static SlotDefinition listWidget = null;

    private NestedDeviceChainListWidget() {
        super("multi_list_nested_device_chain_list_widget", 3043);
    }

    protected NestedDeviceChainListWidget(final String name, final int id){
    	super(name, id);
    }

    @Override
    public void setupChildren() {
        setChildren(WidgetDefinition.NO_CHILDREN);
    }

    @Override
    protected void setChildren(final List list) {
        super.setChildren(list);
    }

    @Override
    public void finishInitialization() {
        super.finishInitialization();
    }

    @Override
    public Class getItemClass() {
        return NestedDeviceChainContainer.class;
    }

    @Override
    protected WidgetNode createWidgetNode() {
        return this.createItem();
    }

    @Override
    protected CoreNode createNode() {
        return this.createItem();
    }

    protected NestedDeviceChainContainer createItem() {
        return new NestedDeviceChainContainer();
    }

    @Override
    public boolean isStandalone() {
        return false;
    }

    @Override
    public String getCategoryPath() {
        return "core/device";
    }

    @Override
    public SlotDefinition getChildSlot() {
        if(NestedDeviceChainListWidget.listWidget == null) {
            // The slot is created with INSTANCE as its owner rather than this, so a subclass
            // instance gets the singleton's slot too.
            NestedDeviceChainListWidget.listWidget = new ListSlotDefinition("chain_list", 9140, INSTANCE, "float_core.multi_list_nested_device_chain_container", "chain_list", false, 257);
        }
        assert DebugAssert.check(NestedDeviceChainListWidget.listWidget != null);
        return NestedDeviceChainListWidget.listWidget;
    }
}
