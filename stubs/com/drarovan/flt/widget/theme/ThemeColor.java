package com.drarovan.flt.widget.theme;

import unnamed.ResolvedColor;

/**
 * Stand-in: a colour of the theme, as alpha, red, green and blue in one int.
 */
public class ThemeColor implements ResolvedColor {

    private final int argb;

    public ThemeColor(final int argb) {
        this.argb = argb;
    }

    @Override
    public int getArgb() {
        return argb;
    }

    /**
     * The colour as drawn in the widget: a theme colour is the same in every widget.
     */
    public ResolvedColor resolve(final Object widget) {
        return this;
    }
}
