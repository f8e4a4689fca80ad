package com.drarovan.windowing_system;

/**
 * Stand-in: an icon of the windowing system, by name.
 */
public final class Icon {

    private final String name;

    public Icon(final String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
