package unnamed;

import com.drarovan.flt.document.core.master.device.AuxiliaryDeviceContents;

/**
 * Plugin named "float_core" that adds the types of that module this fragment holds (the control
 * surface data, the automation clipboard document, the machine's hardware routing and auxiliary
 * device contents), so that documents of them can be written and read. FloatCoreModule, which
 * registers the wider program's types, stays out of the build.
 */
public class FloatCoreTypes extends PluginBase {

    private FloatCoreTypes() {
        super("float_core");
        addType(ControlSurfaceData.INSTANCE);
        addType(AutomationClipboardDocument.INSTANCE);
        addType(MachineHardwareRouting.INSTANCE);
        addType(AuxiliaryDeviceContents.INSTANCE);
    }

    /**
     * Adds the module to the registry unless it holds one, then runs the types through the three
     * passes under the names they answer, each pass over all of them before the next.
     */
    public static void register(final PluginRepository repository) {
        if (repository.getPlugin("float_core") == null) {
            final FloatCoreTypes module = new FloatCoreTypes();
            repository.addPlugin(module);
            ControlSurfaceData.INSTANCE.updateDocument();
            AutomationClipboardDocument.INSTANCE.updateDocument();
            MachineHardwareRouting.INSTANCE.updateDocument();
            AuxiliaryDeviceContents.INSTANCE.updateDocument();
            // The control surface data and the routing collect into the list they keep, which a
            // registry set up again (each start makes one) would otherwise fill twice.
            ControlSurfaceData.INSTANCE.getProperties().clear();
            ControlSurfaceData.INSTANCE.initDescriptors();
            AutomationClipboardDocument.INSTANCE.initDescriptors();
            MachineHardwareRouting.INSTANCE.getProperties().clear();
            MachineHardwareRouting.INSTANCE.initDescriptors();
            AuxiliaryDeviceContents.INSTANCE.initDescriptors();
            ControlSurfaceData.INSTANCE.reset();
            AutomationClipboardDocument.INSTANCE.reset();
            MachineHardwareRouting.INSTANCE.reset();
            AuxiliaryDeviceContents.INSTANCE.reset();
        }
    }
}
