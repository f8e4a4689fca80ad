package com.drarovan.flt.device;

import unnamed.PluginBase;
import unnamed.PluginRepository;

/**
 * Plugin named "device" that adds the device definition type, so that device files can be read.
 */
public class DeviceModule extends PluginBase {

    private DeviceModule() {
        super("device");
        addType(DeviceDefinitionType.INSTANCE);
    }

    /**
     * Adds the module to the registry unless it holds one, then runs the type's three passes.
     */
    public static void register(final PluginRepository repository) {
        if (repository.getPlugin("device") == null) {
            final DeviceModule module = new DeviceModule();
            repository.addPlugin(module);
            DeviceDefinitionType.INSTANCE.initializeFirstPass();
            DeviceDefinitionType.INSTANCE.initializeSecondPass();
            DeviceDefinitionType.INSTANCE.initializeThirdPass();
        }
    }
}
