package com.drarovan.windowing_system;

/**
 * Stand-in: a pointer cursor of the windowing system, shown as one of AWT's predefined cursors.
 * CursorStyle, MouseCursorStyle and MouseCursor are other names for it.
 */
public final class Cursor implements MouseCursor {

    private final String name;

    private final int awtType;

    /**
     * A cursor by name, shown as the AWT predefined cursor of the given type.
     */
    public Cursor(final String name, final int awtType) {
        this.name = name;
        this.awtType = awtType;
    }

    public String getName() {
        return name;
    }

    @Override
    public java.awt.Cursor toAwtCursor() {
        return java.awt.Cursor.getPredefinedCursor(awtType);
    }

    @Override
    public String toString() {
        return name;
    }
}
