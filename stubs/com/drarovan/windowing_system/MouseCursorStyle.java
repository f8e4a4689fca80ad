package com.drarovan.windowing_system;

/**
 * Stand-in: a pointer cursor under the name some callers use; Cursor is the cursor.
 */
public interface MouseCursorStyle {

    /**
     * The AWT cursor shown for it.
     */
    java.awt.Cursor toAwtCursor();
}
