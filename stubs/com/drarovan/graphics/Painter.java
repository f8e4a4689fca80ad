package com.drarovan.graphics;

/**
 * Stand-in: the renderer's drawing target under the name some callers use; GraphicsContext is
 * the drawing context.
 */
public interface Painter {

    void dispose();
}
