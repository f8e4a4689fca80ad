package com.drarovan.flt.prefs;

import com.drarovan.ramona.core.NodeCopier;

/**
 * The audio bus record (type AudioBusDescriptor): its UUID, name, bus type, channel mapping, role
 * and whether it is used for monitoring; see AbstractPropertyItem.
 */
public class AudioBusData extends AbstractPropertyItem {

    @Override
    public AudioBusData newView() {
        return (AudioBusData) new NodeCopier().copy(this);
    }

    @Override
    public AudioBusDescriptor getDescriptor() {
        return AudioBusDescriptor.INSTANCE;
    }
}
