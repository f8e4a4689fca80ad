package com.drarovan.windowing_system;

import unnamed.KeyModifiers;

/**
 * Stand-in: the conventions of the platform the windowing system runs on: the modifier its
 * shortcuts and editors use first (see WindowingSystem.getPlatformModifiers).
 */
public final class Platform {

    private final WindowingSystem windowingSystem;

    Platform(final WindowingSystem windowingSystem) {
        this.windowingSystem = windowingSystem;
    }

    public KeyModifiers getPrimaryModifier() {
        return windowingSystem.getPlatformModifiers();
    }
}
