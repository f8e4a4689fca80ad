package com.drarovan.graphics;

/**
 * Stand-in: a drawing context on the same target as another, its origin moved by (dx, dy).
 */
public class TranslatedGraphicsContext extends Graphics {

    public TranslatedGraphicsContext(final GraphicsContext base, final double dx, final double dy, final boolean fast) {
        super(base, dx, dy, fast);
    }
}
