/*
 * Mounts a template archive through ArchiveFileSystem and resolves the fixed entries inside it.
 * open mounts the archive, the getters resolve names under the mount root, and close unmounts it.
 * Use the object in try-with-resources, and finish with the returned files before closing.
 */
package com.drarovan.flt.packaging.core;

import java.io.Closeable;
import java.io.IOException;

import com.drarovan.base.json.parser.JsonParser;
import com.drarovan.base.json.scanner.JSONException;

import unnamed.ArchiveFileSystem;
import unnamed.VirtualFile;

/**
 * A template archive mounted for reading, in the layout TemplatePackager writes: the "project"
 * folder, "template.bwproject", "view-settings" and "template-info.json".
 */
public class TemplateFileSystem implements Closeable {

    private final VirtualFile root;

    private TemplateFileSystem(final VirtualFile root) {
        this.root = root;
    }

    public static TemplateFileSystem open(final VirtualFile template) throws IOException {
        return new TemplateFileSystem(ArchiveFileSystem.getInstance().mount(template));
    }

    public VirtualFile getProjectDir() {
        return root.resolve("project");
    }

    public VirtualFile getProjectFile() {
        return root.resolve("template.bwproject");
    }

    public VirtualFile getViewSettingsDir() {
        return root.resolve("view-settings");
    }

    /**
     * Parses template-info.json on every call; bad JSON becomes an IOException that keeps the
     * cause.
     */
    public TemplateMetaData getMetaData() throws IOException {
        try {
            return new TemplateMetaData(JsonParser.parseFile(root.resolve("template-info.json")));
        } catch (final JSONException e) {
            throw new IOException("Invalid template-info.json: " + e.getLocalizedMessage(), e);
        }
    }

    @Override
    public void close() throws IOException {
        ArchiveFileSystem.getInstance().unmount(root);
    }
}
