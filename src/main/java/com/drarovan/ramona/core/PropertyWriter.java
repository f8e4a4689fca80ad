package com.drarovan.ramona.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Takes the values an undo step writes, in order.
 */
public class PropertyWriter {

    private final List values = new ArrayList();

    public void write(final Object value) {
        values.add(value);
    }

    public List getValues() {
        return values;
    }
}
