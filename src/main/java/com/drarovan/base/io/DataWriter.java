/*
 * Big-endian writer for DataReader. Each value is written straight through a DataOutputStream
 * wrapped around the given stream.
 */
package com.drarovan.base.io;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes binary values, big-endian, to a stream, in the layout DataReader reads.
 */
public class DataWriter {

    private final DataOutputStream out;

    public DataWriter(final OutputStream out) {
        this.out = new DataOutputStream(out);
    }

    public void writeByte(final byte value) throws IOException {
        // Writes the one byte as given.
        out.writeByte(value);
    }

    public void writeFloat(final float value) throws IOException {
        out.writeFloat(value);
    }

    public void writeInt(final int value) throws IOException {
        out.writeInt(value);
    }

    public void writeLong(final long value) throws IOException {
        out.writeLong(value);
    }

    public void writeBytes(final byte[] bytes) throws IOException {
        // No length prefix is written, so the reader must know the count separately;
        // DataReader.readBytes takes it as an argument.
        out.write(bytes);
    }
}
