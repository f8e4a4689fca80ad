package com.drarovan.flt.prefs;

import com.drarovan.ramona.core.ObjectCopier;

/**
 * A host API's audio devices record (type ParentContext); see ContainerBase.
 */
public class AudioDevicePreferences extends ContainerBase {

    @Override
    public AudioDevicePreferences self() {
        return (AudioDevicePreferences) new ObjectCopier().copy(this);
    }

    @Override
    public ParentContext getContext() {
        return ParentContext.INSTANCE;
    }
}
