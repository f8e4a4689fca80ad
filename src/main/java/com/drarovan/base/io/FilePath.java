package com.drarovan.base.io;

import unnamed.VirtualFile;

/**
 * The file type under the name the preference files use; see VirtualFile.
 */
public class FilePath extends VirtualFile {

    public FilePath(final String pathname) {
        super(pathname);
    }
}
