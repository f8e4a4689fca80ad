package com.drarovan.flt.prefs;

/**
 * The type of a control surface's script preference categories (PreferenceGroup) under another
 * name: ItemListType.
 */
public final class PreferenceCategorySettings {

    public static final ItemListType INSTANCE = ItemListType.INSTANCE;

    private PreferenceCategorySettings() {
    }
}
