/*
 * Turns a File into a java.nio.file Path.
 */
package com.drarovan.base.io;

import java.io.File;
import java.nio.file.Path;

/**
 * Paths of files.
 */
public final class FilePaths {

    private FilePaths() {
    }

    public static Path toPath(final File file) {
        return file.toPath();
    }
}
