package com.drarovan.flt.prefs;

/**
 * The file browser location record (type FileBrowserLocationPref): its URL; see AbstractStringPref.
 */
public class FileBrowserLocationState extends AbstractStringPref {
}
