package com.drarovan.flt.device;

import java.util.Collections;
import java.util.List;

/**
 * The order device id lists are stored in: by the id's text.
 */
public final class DeviceSorting {

    private DeviceSorting() {
    }

    public static void sort(final List deviceIds) {
        Collections.sort(deviceIds);
    }
}
