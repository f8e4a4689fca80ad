/*
 * Decides which files go into a package archive. Files with the bwproject extension, in any letter
 * case, and entries named exactly auto-backups are rejected, and everything else passes.
 */
package com.drarovan.flt.packaging.core;

import unnamed.ClipCollector;
import unnamed.VirtualFile;

/**
 * File filter for package archives
 */
class PackageFileFilter implements ClipCollector {

    public boolean acceptsFile(final VirtualFile file) {
        if (file.getExtension().equalsIgnoreCase("bwproject")) {
            return false;
        }
        if (file.getName().equals("auto-backups")) {
            return false;
        }
        return true;
    }

    @Override
    public boolean accepts(final Object object) {
        return acceptsFile((VirtualFile)object);
    }

}
