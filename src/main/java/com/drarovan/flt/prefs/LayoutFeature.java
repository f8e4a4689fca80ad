package com.drarovan.flt.prefs;

import unnamed.ContextSource;

/**
 * The engine feature "layout_feature", registered by FloatEngineConfiguration; this fragment holds no
 * properties of its own for it.
 */
public class LayoutFeature extends ContextSource {

    public static final LayoutFeature instance = new LayoutFeature();

    private LayoutFeature() {
        super("layout_feature", 0);
    }
}
