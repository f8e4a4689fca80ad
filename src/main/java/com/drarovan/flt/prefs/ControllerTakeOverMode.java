package com.drarovan.flt.prefs;

import com.drarovan.ramona.core.CoreOptionValue;

/**
 * How a hardware control takes over a value it does not match yet.
 */
public enum ControllerTakeOverMode implements CoreOptionValue {
    CATCH;
}
