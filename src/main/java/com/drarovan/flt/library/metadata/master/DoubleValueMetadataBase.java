package com.drarovan.flt.library.metadata.master;

import java.io.IOException;

import com.drarovan.base.io.DataReader;

import unnamed.ContextSource;

/**
 * A metadata value holding a double (type DoubleValueType). Its stored state is the value.
 */
public abstract class DoubleValueMetadataBase extends MetadataObject {

    private double value;

    public double getValue() {
        return value;
    }

    public void setValue(final double value) {
        this.value = value;
    }

    /**
     * Reads the stored state; the context is the document being read, if any.
     */
    protected void read(final DataReader reader, final Object context) throws IOException {
        value = reader.readDouble();
    }

    @Override
    public ContextSource getContextSource() {
        return DoubleValueType.INSTANCE;
    }
}
