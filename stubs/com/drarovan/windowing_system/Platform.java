package com.drarovan.windowing_system;

/**
 * Stand-in: the conventions of the platform the windowing system runs on. Its primary modifier
 * comes with the input modifier types.
 */
public final class Platform {
}
