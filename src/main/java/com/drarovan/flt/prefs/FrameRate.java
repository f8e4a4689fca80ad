package com.drarovan.flt.prefs;

import com.drarovan.ramona.core.CoreOptionValue;

/**
 * The frame rate of MIDI time code.
 */
public enum FrameRate implements CoreOptionValue {
    FPS24,
    FPS25,
    FPS29_97_DROP,
    FPS30;
}
