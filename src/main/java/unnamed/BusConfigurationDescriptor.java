package unnamed;

/**
 * The type of the bus configurations of a routing preset.
 */
public final class BusConfigurationDescriptor extends DescriptorBase {

    public static final BusConfigurationDescriptor INSTANCE = new BusConfigurationDescriptor();

    private BusConfigurationDescriptor() {
        super("bus_configuration", 0);
    }

    @Override
    public Class getObjectClass() {
        return BusConfiguration.class;
    }
}
