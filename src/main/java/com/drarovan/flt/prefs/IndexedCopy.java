package com.drarovan.flt.prefs;

/**
 * The audio block size record (type AudioBlockSizeSetting); see AbstractIndexed.
 */
public class IndexedCopy extends AbstractIndexed {
}
