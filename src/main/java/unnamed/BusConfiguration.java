package unnamed;

/**
 * One bus configuration of a routing preset.
 */
public class BusConfiguration extends RoutingNode implements Element {

    @Override
    public ContextRef getContextRef() {
        return BusConfigurationDescriptor.INSTANCE;
    }
}
