package com.drarovan.windowing_system;

/**
 * Stand-in: the windowing system's own cursors under the name some callers use.
 */
public final class SystemCursorStyles {

    public static final Cursor DRAG_VERTICAL = new Cursor("drag-vertical", java.awt.Cursor.N_RESIZE_CURSOR);

    private SystemCursorStyles() {
    }
}
