package com.drarovan.windowing_system;

/**
 * Stand-in: the windowing system's own cursors.
 */
public final class SystemCursors {

    public static final Cursor DEFAULT = new Cursor("default", java.awt.Cursor.DEFAULT_CURSOR);

    public static final Cursor DRAG = new Cursor("drag", java.awt.Cursor.MOVE_CURSOR);

    private SystemCursors() {
    }
}
