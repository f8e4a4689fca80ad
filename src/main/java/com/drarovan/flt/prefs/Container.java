package com.drarovan.flt.prefs;

/**
 * A control surface's settings record under another name; its records are Slot. See
 * AbstractContainer.
 */
public abstract class Container extends AbstractContainer {
}
