package com.drarovan.flt.prefs;

import com.drarovan.ramona.core.CoreOptionValue;

/**
 * Whether a port is connected to a physical port.
 */
public enum ConnectionState implements CoreOptionValue {
    NOT_CONNECTED,
    CONNECTED_TO_PHYSICAL_PORT;
}
