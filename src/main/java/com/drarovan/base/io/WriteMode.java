package com.drarovan.base.io;

/**
 * How IoUtil writes to a stream. STANDARD writes everything and closes the stream, which also
 * finishes a compressing stream.
 */
public enum WriteMode {
    STANDARD;
}
