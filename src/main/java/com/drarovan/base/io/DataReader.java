package com.drarovan.base.io;

import java.io.DataInputStream;
import java.io.EOFException;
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

    public int readInt() throws IOException {
        return in.readInt();
    }

    public long readLong() throws IOException {
        return in.readLong();
    }

    /**
     * The next length bytes; the buffer grows as bytes arrive, so a wrong length in a damaged
     * stream ends in EOFException rather than in one huge allocation.
     */
    public byte[] readBytes(final int length) throws IOException {
        final byte[] bytes = in.readNBytes(length);
        if (bytes.length < length) {
            throw new EOFException();
        }
        return bytes;
    }
}
