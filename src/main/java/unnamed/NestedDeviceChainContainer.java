package unnamed;

/**
 * The widget that holds the nested device chains of a device, in its chain_list slot; see
 * NestedDeviceChainListWidget.
 */
public class NestedDeviceChainContainer extends Widget implements WidgetNode {

    protected NestedDeviceChainContainer() {
    }

    @Override
    public ContextRef getContextRef() {
        return NestedDeviceChainListWidget.INSTANCE;
    }
}
