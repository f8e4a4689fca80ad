/*
 * Writes a whole text to a stream or whole bytes to a file in one call, and compares two files
 * byte by byte.
 */
package com.drarovan.base.io;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;
import java.nio.file.Files;

/**
 * Writes whole texts and byte arrays.
 */
public final class IoUtil {

    private IoUtil() {
    }

    /**
     * Closing the writer flushes it and also closes out.
     */
    public static void writeText(final String text, final OutputStream out, final Charset charset, final WriteMode mode) throws IOException {
        try (Writer writer = new OutputStreamWriter(out, charset)) {
            writer.write(text);
        }
    }

    public static void writeBytes(final File file, final byte[] bytes) throws IOException {
        // Files.write creates the file or truncates an existing one before writing.
        Files.write(file.toPath(), bytes);
    }

    /**
     * True when the two files hold the same bytes.
     */
    public static boolean contentEquals(final File a, final File b) throws IOException {
        // Files.mismatch returns -1 only when both files have the same length and the same bytes.
        return Files.mismatch(a.toPath(), b.toPath()) == -1;
    }
}
