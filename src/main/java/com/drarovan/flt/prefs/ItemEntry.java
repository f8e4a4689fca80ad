package com.drarovan.flt.prefs;

import unnamed.GroupItem;

/**
 * An int parameter record, held as an item of a named group; see IntParameter.
 */
public class ItemEntry extends IntParameter implements GroupItem {
}
