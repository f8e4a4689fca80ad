/*
 * Stores a file choice as two strings: name holds a file system path, and label holds a packaged
 * file id when the chosen file has one. setFile fills both, resolveFile tries the label through
 * the application's packaged file resolver before falling back to the path, and isSet is true if
 * either string is non-empty. importFile moves a stale path from one base directory onto another.
 */
package com.drarovan.flt.prefs;

import com.drarovan.base.io.PathUtils;
import com.drarovan.flt.app.CursorStyles;
import com.drarovan.flt.packaging.core.InvalidPackagedFileIdException;
import com.drarovan.flt.packaging.core.PackagedFileId;
import com.drarovan.flt.packaging.manager.PackagedFileResolver;

import java.io.File;

import unnamed.Diagnostics;
import unnamed.FileValue;

public class FileSetting
extends ObservableSetting
implements FileValue {
    static final boolean assertionsDisabled = !FileSetting.class.desiredAssertionStatus();

    /**
     * Runs initialize2 and then completeInitialization, and with assertions on requires the result
     * to report itself initialized.
     */
    public static FileSetting create() {
        FileSetting fileSetting = new FileSetting();
        fileSetting.initialize2();
        fileSetting.completeInitialization();
        if (!assertionsDisabled && !Diagnostics.check(fileSetting.isInitialized())) {
            throw new AssertionError();
        }
        return fileSetting;
    }

    protected FileSetting() {
    }

    protected final void initialize2() {
        this.initialize();
    }

    public String getPathString() {
        return PathUtils.normalizePath(this.getName());
    }

    // Re-roots the stored path from one base directory onto another when the old file is gone.
    public void importFile(File file, File file2) {
        // Nothing changes if the stored file still exists, lies outside file, or has no
        // counterpart under file2; e.g. a stored /old/p/a.wav with file /old and file2 /new
        // becomes /new/p/a.wav only if that file exists.
        File file3 = new File(this.getName());
        if (file3.exists()) {
            return;
        }
        if (!PathUtils.isAncestorOf(file, file3)) {
            return;
        }
        String relativePath = PathUtils.relativePath(file, file3);
        File file4 = new File(file2, relativePath);
        if (!file4.exists()) {
            return;
        }
        this.setName(file4.getAbsolutePath());
    }

    public File resolveFile() {
        File file = null;
        if (!this.label.isEmpty()) {
            PackagedFileResolver resolver = CursorStyles.getInstance().getPackageManager().getFileResolver();
            try {
                // A parse failure is reported and falls through to the plain path, as does a
                // resolved file that is missing; the method returns null when neither gives an
                // existing file.
                File file2 = resolver.resolve(PackagedFileId.parse(this.label));
                if (file2 != null && file2.exists()) {
                    return file2;
                }
            }
            catch (InvalidPackagedFileIdException e) {
                Diagnostics.ERRORS.report(e);
            }
        }
        if (!this.name.isEmpty()) {
            File file3 = new File(this.name);
            if (file3.exists()) {
                return file3;
            }
        }
        return null;
    }

    public void setFile(File file) {
        // The label is cleared when the file has no packaged id, so an old id cannot take
        // precedence over the new path in resolveFile, which checks the label first.
        PackagedFileId fileId = CursorStyles.getInstance().getPackageManager().getFileResolver().findId(file);
        if (fileId != null) {
            this.setLabel(fileId.toString());
        } else {
            this.setLabel("");
        }
        this.setName(file.getPath());
    }

    public boolean isSet() {
        return !this.name.isEmpty() || !this.label.isEmpty();
    }
}
