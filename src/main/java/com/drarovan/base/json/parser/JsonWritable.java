package com.drarovan.base.json.parser;

/**
 * An object that writes itself as the fields of a JSON object.
 */
public abstract class JsonWritable {

    protected abstract void writeFields(JsonObject tree);

    public JsonObject toJson() {
        final JsonObject tree = new JsonObject();
        writeFields(tree);
        return tree;
    }
}
