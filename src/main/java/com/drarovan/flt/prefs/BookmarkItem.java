package com.drarovan.flt.prefs;

/**
 * A file browser bookmark record (type FileBrowserBookmarkSetting): its name, held as the value,
 * and its location, held as the default; see StringPrefBase.
 */
public class BookmarkItem extends StringPrefBase {
}
