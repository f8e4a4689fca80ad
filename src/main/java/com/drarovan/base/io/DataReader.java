package com.drarovan.base.io;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads binary values, big-endian, from a stream; a value cut short throws EOFException.
 */
public class DataReader {

    private final DataInputStream in;

    public DataReader(final InputStream in) {
        this.in = new DataInputStream(in);
    }

    public byte readByte() throws IOException {
        return in.readByte();
    }

    public float readFloat() throws IOException {
        return in.readFloat();
    }

    public double readDouble() throws IOException {
        return in.readDouble();
    }
}
