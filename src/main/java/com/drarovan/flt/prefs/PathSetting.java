/*
 * Stores a path string setting and exposes it both as a normalized path string and as a FilePath.
 */
package com.drarovan.flt.prefs;

import com.drarovan.base.io.FilePath;
import com.drarovan.base.io.PathUtils;

import unnamed.Diagnostics;
import unnamed.FilePathSource;
import unnamed.PathProvider;

public class PathSetting
extends StringPreference
implements PathProvider,
FilePathSource {
    static final boolean assertionsDisabled = !PathSetting.class.desiredAssertionStatus();

    /**
     * The string becomes the stored value before completeInitialization, and with assertions on
     * the result must report itself initialized.
     */
    public static PathSetting create(String string) {
        PathSetting pathSetting = new PathSetting();
        pathSetting.initialize(string);
        pathSetting.completeInitialization();
        if (!assertionsDisabled && !Diagnostics.verify(pathSetting.isInitialized())) {
            throw new AssertionError();
        }
        return pathSetting;
    }

    protected PathSetting() {
    }

    protected final void initialize(String string) {
        this.assignValue(string);
    }

    public String getPath() {
        return PathUtils.normalizePath(this.value);
    }

    @Override
    public String pathString() {
        return this.getPath();
    }

    @Override
    public FilePath toFilePath() {
        // Built from the raw value, so unlike getPath and pathString it is not normalized.
        return new FilePath(this.value);
    }
}
