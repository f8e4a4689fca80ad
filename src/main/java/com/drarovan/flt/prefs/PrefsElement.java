package com.drarovan.flt.prefs;

/**
 * An element of the preference pages: the node base under another name; see CoreNode. (Its
 * presenter members come with the widget framework.)
 */
public abstract class PrefsElement extends CopyHolder {
}
