package com.drarovan.graphics;

import java.awt.image.BufferedImage;

/**
 * Stand-in: the drawing context under the name some callers use; GraphicsContext is the context.
 */
public class Graphics extends GraphicsContext {

    public Graphics(final BufferedImage image, final double dx, final double dy, final boolean fast) {
        super(image, dx, dy, fast);
    }

    protected Graphics(final GraphicsContext base, final double dx, final double dy, final boolean fast) {
        super(base, dx, dy, fast);
    }
}
