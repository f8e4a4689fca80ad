/*
 * Stand-in: a font of the renderer. The font files are not in the tree, so each font draws with a
 * JDK font: Monospaced for a file whose name says "Mono" or "Code", Dialog for any other; bold for
 * a semibold file, italic for an italic one.
 */
package com.drarovan.graphics;

import java.util.ArrayList;
import java.util.List;
import java.util.function.IntPredicate;

/**
 * A font named after its file, with script fallbacks: each a font file, the code points it covers
 * and the scale it is drawn at.
 */
public class Font {

    private final String name;

    private final java.awt.Font awtFont;

    private final List fallbacks = new ArrayList();

    public Font(final String fileName) {
        this.name = fileName;
        final boolean mono = fileName.contains("Mono") || fileName.contains("Code");
        final int style = fileName.contains("Semibold") ? java.awt.Font.BOLD
            : fileName.contains("Italic") ? java.awt.Font.ITALIC : java.awt.Font.PLAIN;
        this.awtFont = new java.awt.Font(mono ? java.awt.Font.MONOSPACED : java.awt.Font.DIALOG, style, 12);
    }

    /**
     * The file name the font was made from.
     */
    public String getName() {
        return name;
    }

    /**
     * The JDK font the stand-in draws with, at the size.
     */
    public java.awt.Font getAwtFont(final float size) {
        return awtFont.deriveFont(size);
    }

    public void addFallback(final String fileName, final IntPredicate codepoints, final double scale) {
        fallbacks.add(new Object[] { fileName, codepoints, scale });
    }
}
