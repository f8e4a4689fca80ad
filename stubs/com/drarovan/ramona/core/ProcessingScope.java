package com.drarovan.ramona.core;

/**
 * Stand-in: the audio engine's processing scope. A change made between begin and end reaches the
 * engine as one update; without an engine, this stand-in only counts how deep the scopes are open.
 */
public final class ProcessingScope {

    private static int depth;

    private ProcessingScope() {
    }

    public static void begin() {
        depth++;
    }

    public static void end() {
        depth--;
    }
}
