package com.drarovan.base.io;

import java.io.File;
import java.nio.file.Path;

/**
 * Path operations on the text of paths, without touching the disk.
 */
public final class PathUtils {

    private PathUtils() {
    }

    /**
     * The path without "." segments and with each ".." taking away the segment before it.
     */
    public static String normalizePath(final String path) {
        return Path.of(path).normalize().toString();
    }

    /**
     * Whether the file lies inside the folder, at any depth.
     */
    public static boolean isAncestorOf(final File folder, final File file) {
        final Path inner = absolute(file);
        final Path outer = absolute(folder);
        return !inner.equals(outer) && inner.startsWith(outer);
    }

    /**
     * The path of the file from inside the folder.
     */
    public static String relativePath(final File folder, final File file) {
        return absolute(folder).relativize(absolute(file)).toString();
    }

    private static Path absolute(final File file) {
        return file.toPath().toAbsolutePath().normalize();
    }
}
