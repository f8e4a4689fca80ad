/*
 * Builds a template archive from a project directory, the project file, optional view settings and
 * template metadata. convertTemplate opens an existing template, pulls out those parts and
 * repackages them through packageTemplate.
 */
package com.drarovan.flt.packaging.core;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import unnamed.ArchiveWriter;
import unnamed.VirtualFile;

public class TemplatePackager {

    public static void packageTemplate(final TemplateMetaData templateMetaData, final VirtualFile outputFile, final VirtualFile projectDir, final VirtualFile project, final VirtualFile viewSettings) throws IOException {
        final ArchiveWriter writer = new ArchiveWriter();
        // The filter keeps bwproject files and auto-backups out of the project folder. The project
        // file is stored separately as template.bwproject.
        writer.addDirectory(projectDir, "project", true, new PackageFileFilter());
        writer.addText("template-info.json", templateMetaData.toJsonString(), StandardCharsets.UTF_8);
        writer.addFile("template.bwproject", project);
        // View settings are optional and are added only if the location exists.
        if (viewSettings.exists()) {
            writer.addFile("view-settings", viewSettings);
        }
        writer.write(outputFile);
    }

    public static void convertTemplate(final VirtualFile sourceTemplate, final VirtualFile outputFile) throws IOException {
        // The template filesystem is closed when repackaging ends, including when an error is
        // thrown.
        try (TemplateFileSystem filesystem = TemplateFileSystem.open(sourceTemplate)) {
            final VirtualFile projectDir = filesystem.getProjectDir();
            final VirtualFile project = filesystem.getProjectFile();
            final VirtualFile viewSettings = filesystem.getViewSettingsDir();
            final TemplateMetaData templateMetaData = filesystem.getMetaData();
            packageTemplate(templateMetaData, outputFile, projectDir, project, viewSettings);
        }
    }

}
