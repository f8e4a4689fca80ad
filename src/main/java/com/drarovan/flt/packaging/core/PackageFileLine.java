package com.drarovan.flt.packaging.core;

import java.util.ArrayList;
import java.util.List;

import com.drarovan.base.json.parser.JsonObject;

/**
 * A file of a package as the repository lists it: the packaged file id of the file at path in the
 * kind's folder.
 */
public class PackageFileLine extends PackagedFileId {

    public PackageFileLine(final PackageId packageId, final ContentKind kind, final String path) {
        super(packageId, kind.getFolderName() + "/" + path);
    }

    /**
     * The lines as the JSON text of a package's contents file: {"files": [line, ...]}.
     */
    public static String toJson(final List lines) {
        final List texts = new ArrayList();
        for (final Object line : lines) {
            texts.add(line.toString());
        }
        final JsonObject contents = new JsonObject();
        contents.putList("files", texts);
        return contents.toString();
    }
}
