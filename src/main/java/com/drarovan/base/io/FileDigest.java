/*
 * Computes a file's MD5 by streaming its bytes through a DigestInputStream into a null output, so
 * the whole file is never held in memory.
 */
package com.drarovan.base.io;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * The MD5 checksum of a file's contents, as kept in the ".md5" files beside packages.
 */
public final class FileDigest {

    private FileDigest() {
    }

    public static byte[] compute(final File file) throws IOException {
        final MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (final NoSuchAlgorithmException e) {
            // Every Java platform must support MD5, so this path is not expected to run.
            throw new IllegalStateException(e);
        }
        try (InputStream in = new DigestInputStream(Files.newInputStream(file.toPath()), digest)) {
            // Reading through the DigestInputStream updates the digest with each byte; the bytes
            // are then discarded.
            in.transferTo(OutputStream.nullOutputStream());
        }
        return digest.digest();
    }
}
