package com.drarovan.flt.prefs;

import unnamed.ContextSource;

/**
 * The dummy host API's settings record (type DummyAudioHostApi); it holds no settings of its own.
 */
public class DummyAudioHostSettings extends CopyHolder implements AudioHostApiData {

    @Override
    public ContextSource getContextSource() {
        return DummyAudioHostApi.INSTANCE;
    }
}
