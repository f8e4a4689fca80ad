package com.drarovan.flt.packaging.core;

import com.drarovan.base.json.parser.JsonObject;
import com.drarovan.base.json.scanner.JSONException;

import unnamed.DebugAssert;

/**
 * The info section of one kind of content in a package: the action the installer takes for its
 * files (key "action", for example "copy").
 */
public class ContentInfo {

    private final String action;

    public ContentInfo(final String action) {
        this.action = action;
    }

    public ContentInfo(final JsonObject metaData) throws InvalidInfoFileException {
        try {
            action = metaData.requireString("action");
        } catch (final JSONException e) {
            throw new InvalidInfoFileException(e.getLocalizedMessage());
        }
    }

    protected void writeJson(final JsonObject metaData) {
        metaData.putString("action", action);
    }

    public JsonObject toJson() {
        final JsonObject metaData = new JsonObject();
        writeJson(metaData);
        return metaData;
    }

    /**
     * Takes in the info of another entry of the same kind, which must have the same action.
     */
    public void merge(final ContentInfo other) {
        assert DebugAssert.check(action.equals(other.action));
    }
}
