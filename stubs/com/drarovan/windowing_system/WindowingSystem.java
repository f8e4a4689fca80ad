/*
 * Stand-in: the windowing layer over AWT. It reports the platform's primary modifier, the modifiers
 * that make a key press a shortcut, the double-click time and the program's key for an AWT key code.
 */
package com.drarovan.windowing_system;

import java.awt.Toolkit;

import unnamed.KeyModifiers;
import unnamed.KeyType;
import unnamed.Keys;

/**
 * One windowing system, named after its platform: "MAC", "WINDOWS" or "LINUX".
 */
public class WindowingSystem {

    private static final WindowingSystem INSTANCE = new WindowingSystem(platformOf(System.getProperty("os.name", "")));

    private final String platformName;

    public WindowingSystem(final String platformName) {
        this.platformName = platformName;
    }

    /**
     * The windowing system of the platform the program runs on.
     */
    public static WindowingSystem getInstance() {
        return INSTANCE;
    }

    private static String platformOf(final String osName) {
        final String name = osName.toLowerCase();
        return name.startsWith("mac") ? "MAC" : name.startsWith("windows") ? "WINDOWS" : "LINUX";
    }

    public String getPlatformName() {
        return platformName;
    }

    /**
     * The platform's primary shortcut modifier: Meta (Command) on the Mac, Control elsewhere.
     */
    public KeyModifiers getPlatformModifiers() {
        return "MAC".equals(platformName) ? KeyModifiers.META : KeyModifiers.CONTROL;
    }

    /**
     * The modifiers that make a key press a shortcut: Control, Alt and Meta.
     */
    public KeyModifiers getShortcutModifier() {
        return KeyModifiers.valueOf(KeyModifiers.CONTROL.getMask() | KeyModifiers.ALT.getMask() | KeyModifiers.META.getMask());
    }

    /**
     * The longest time in milliseconds between two clicks of a double click.
     */
    public int getDoubleClickTime() {
        final Object interval = Toolkit.getDefaultToolkit().getDesktopProperty("awt.multiClickInterval");
        return interval instanceof Integer ? (Integer) interval : 500;
    }

    /**
     * The key of an AWT key code and key location (java.awt.event.KeyEvent), or null for a key the
     * program does not know.
     */
    public KeyType getKey(final int keyCode, final int keyLocation) {
        return keyLocation == java.awt.event.KeyEvent.KEY_LOCATION_RIGHT ? Keys.forRightCode(keyCode) : Keys.forCode(keyCode);
    }

    /**
     * The platform's conventions.
     */
    public Platform getPlatform() {
        return new Platform(this);
    }
}
