package com.drarovan.flt.packaging.core;

import com.drarovan.base.json.parser.JsonObject;

/**
 * The description of a template, kept as the JSON object of its template-info.json.
 */
public class TemplateMetaData {

    private final JsonObject metaData;

    public TemplateMetaData(final JsonObject metaData) {
        this.metaData = metaData;
    }

    public String toJsonString() {
        return metaData.toString();
    }
}
