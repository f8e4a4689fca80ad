package com.drarovan.base.io;

/**
 * Picks entries of an index by their key.
 */
public interface EntryFilter {

    boolean matches(String key);
}
