/*
 * Reads ints in the byte order chosen at open. The stream is always read big-endian, and the bytes
 * are reversed when the order is little-endian.
 */
package com.drarovan.base.io;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteOrder;

/**
 * Reads numbers of a given byte order from a stream.
 */
public final class EndianDataInput implements AutoCloseable {

    private final DataInputStream in;

    private final ByteOrder order;

    private EndianDataInput(final InputStream in, final ByteOrder order) {
        this.in = new DataInputStream(in);
        this.order = order;
    }

    public static EndianDataInput open(final InputStream in, final ByteOrder order) {
        return new EndianDataInput(in, order);
    }

    public int readInt() throws IOException {
        final int value = in.readInt();
        // Example: the bytes 01 00 00 00 read as 16777216 big-endian, and after reversal as 1
        // little-endian.
        return order == ByteOrder.BIG_ENDIAN ? value : Integer.reverseBytes(value);
    }

    @Override
    public void close() throws IOException {
        // Closes the stream passed to open as well.
        in.close();
    }
}
