package com.drarovan.graphics;

import java.awt.image.BufferedImage;

/**
 * Stand-in: a throwaway drawing context of the device's size, its origin moved by (dx, dy). Hit
 * tests render into it; what is drawn is never shown.
 */
public class OffscreenGraphics extends Graphics {

    public OffscreenGraphics(final BufferedImage device, final double dx, final double dy, final boolean fast) {
        super(new BufferedImage(Math.max(1, device.getWidth()), Math.max(1, device.getHeight()), BufferedImage.TYPE_INT_ARGB), dx, dy, fast);
    }
}
