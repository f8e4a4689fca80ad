package com.drarovan.flt.prefs;

/**
 * A host API's settings record under another name; see AudioHostApiData.
 */
public interface HostApiSettings extends AudioHostApiData {
}
