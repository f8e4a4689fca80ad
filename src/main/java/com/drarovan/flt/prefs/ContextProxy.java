package com.drarovan.flt.prefs;

import unnamed.ContextRef;

/**
 * The type of a two-list container under another name; see ContextNode.
 */
public interface ContextProxy extends ContextRef {
}
