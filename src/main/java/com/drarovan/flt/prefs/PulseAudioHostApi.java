/*
 * A single shared spec, reached through INSTANCE, that uses the default entries and creates
 * CopyableSpec nodes, matching the class getDataClass reports, while isSupported always answers
 * false.
 */
package com.drarovan.flt.prefs;

import com.drarovan.ramona.core.CoreNode;

import java.util.List;

public class PulseAudioHostApi
extends DefaultSpec {
    public static final PulseAudioHostApi INSTANCE = new PulseAudioHostApi();

    private PulseAudioHostApi() {
        super("pulse_audio_host_api", 1860);
    }

    @Override
    public void configure() {
        this.addEntries(DefaultSpec.DEFAULT_ENTRIES);
    }

    @Override
    protected void addEntries(List list) {
        super.addEntries(list);
    }

    @Override
    public void prepare() {
        super.prepare();
    }

    @Override
    public Class getDataClass() {
        return CopyableSpec.class;
    }

    protected CopyableSpec createDevice() {
        return new CopyableSpec();
    }

    @Override
    public boolean isSupported() {
        return false;
    }

    @Override
    protected CoreNode createNode() {
        // Each call returns a new CopyableSpec from createDevice.
        return this.createDevice();
    }
}
