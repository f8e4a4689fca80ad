/*
 * Stand-in: the windowing layer's text for a key binding.
 */
package com.drarovan.windowing_system;

import unnamed.KeyType;
import unnamed.Modifiers;

/**
 * Writes a key with its modifiers the way the platform shows shortcuts.
 */
public interface KeyBindingFormatter {

    String format(KeyType key, Modifiers modifiers);
}
