package com.drarovan.flt.prefs;

import unnamed.ContextSource;

/**
 * The engine feature "track_feature", registered by FloatEngineConfiguration; this fragment holds no
 * properties of its own for it.
 */
public class TrackFeature extends ContextSource {

    public static final TrackFeature instance = new TrackFeature();

    private TrackFeature() {
        super("track_feature", 0);
    }
}
