package com.drarovan.ramona.core;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.StateTemplate;

/**
 * Writes a device's state: each slot takes the path entry a template holds under an id.
 */
public class StateWriter {

    private final Map slots = new LinkedHashMap();

    public void write(final StateTemplate template, final int id, final int slot) {
        slots.put(slot, template.get(id));
    }
}
