package com.drarovan.graphics;

import java.awt.image.BufferedImage;

/**
 * Stand-in: a drawing context on a bitmap, its origin moved by (dx, dy).
 */
public class BitmapPainter extends Graphics {

    public BitmapPainter(final BufferedImage bitmap, final double dx, final double dy, final boolean fast) {
        super(bitmap, dx, dy, fast);
    }
}
