package com.drarovan.base.json.parser;

import java.io.IOException;

import com.drarovan.base.json.scanner.JSONException;

import unnamed.VirtualFile;

/**
 * The JSON file reader under the name the package info uses; see JsonParser.
 */
public final class JsonReader {

    private JsonReader() {
    }

    public static JsonObject read(final VirtualFile file) throws IOException, JSONException {
        return JsonParser.parseFile(file);
    }
}
