package com.drarovan.flt.prefs;

/**
 * The library location record (type LibraryLocationConfig): its label, held as the name, its
 * library path, held as the label, and whether it updates automatically, held as enabled; see
 * ObservableParameter.
 */
public class LibraryLocationData extends ObservableParameter {
}
