package com.drarovan.base.io;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * File operations.
 */
public final class FileUtil {

    private FileUtil() {
    }

    /**
     * Moves the file to the target path; an existing target is not replaced.
     */
    public static void move(final File source, final File target) throws IOException {
        Files.move(source.toPath(), target.toPath());
    }
}
